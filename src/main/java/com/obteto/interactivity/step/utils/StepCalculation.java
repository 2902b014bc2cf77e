/*
 * Adds up step samples into 24 hourly totals and turns walking and resting minutes into hour and
 * minute strings. getPerHourSteps scales each sample's time to milliseconds and hands it to
 * judgeTheHour, which adds the sample's value into one array shared across the loop. The scene
 * methods all return six strings in the same order: fast-walk hours and minutes, slow-walk hours
 * and minutes, rest hours and minutes. The four-argument getSportsSceneData works these out
 * itself. It counts samples, counts each one as 5 minutes, and subtracts them from a span of
 * minutes that depends on the granularity and on whether the period includes today.
 */
package com.obteto.interactivity.step.utils;

import android.util.Log;

import com.obteto.basicres.model.UnitTimeSportBean;
import com.obteto.basicres.model.SportInfoBean;
import com.obteto.interactivity.step.model.TotalStepsInPerHour;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * @ClassName StepCalculation
 * @Describe 步数计算工具类
 */

public class StepCalculation {

   /**
    * describe 计算一天中每个小时的步数
    *@param sportList 运动数据
    */
    public static List<TotalStepsInPerHour> getPerHourSteps(List<UnitTimeSportBean> sportList){
        List<TotalStepsInPerHour> list = new ArrayList<>();

        // Slot i holds the total for hour i of the day. Every slot starts at 0, so hours with no
        // samples still report 0 steps.
        Long[] steps={0L,0L,0L,0L,0L,0L,0L,0L,0L,0L,0L,0L,0L,0L,0L,0L,0L,0L,0L,0L,0L,0L,0L,0L};


        // A null list is treated as empty, so the result still has 24 entries, all with 0 steps.
        int size = sportList == null ? 0 : sportList.size();

        //遍历判断每个小时间隔内的时间戳是否属次小时范围之内,然后叠加数据
        for (int i = 0; i < size; i++) {
            // Sample times are taken as seconds and scaled to milliseconds for Calendar. The 1000L
            // forces long arithmetic, so 3600 becomes 3,600,000.
            long timeStamp = sportList.get(i).getTime()*1000L;
            // judgeTheHour changes the array in place and returns the same array, so totals build
            // up across iterations.
            steps =judgeTheHour(steps,timeStamp,sportList.get(i).getValue());

        }

        //封装步数数据
        for (int i = 0; i < 24; i++) {

            TotalStepsInPerHour totalStepsInPerHour = new TotalStepsInPerHour();
            // Entries are added in hour order 0 to 23, so a list index equals its hour.
            totalStepsInPerHour.setHour(i);
            totalStepsInPerHour.setSteps(steps[i]);

            list.add(totalStepsInPerHour);
            Log.e(" 每小时步数", "time=" + i + " , steps=" + steps[i]);


        }

        return list;
    }

    /**
     * 判断时间戳属于哪个小时,并把步数累加到该小时
     *
     * @param steps 每小时步数
     * @param time 时间戳(毫秒)
     * @param value 步数
     * @return 每小时步数
     */
    private static Long [] judgeTheHour(Long[] steps, long time, long value) {

        // Calendar.getInstance uses the device's default time zone, so the same timestamp can land
        // in a different hour on another device.
        Calendar calendar =Calendar.getInstance();
        calendar.setTimeInMillis(time);
        int hour = calendar.get(Calendar.HOUR_OF_DAY) ;

         // HOUR_OF_DAY is always 0 to 23, so exactly one branch runs and the chain works as
         // steps[hour] += value. For example, a sample at 14:20 adds to steps[14].
         if (hour >= 0 && hour < 1) {
            steps[0] = steps[0] + value;
        } else if (hour >= 1 && hour < 2) {
            steps[1] = steps[1] + value;
        } else if (hour >= 2 && hour < 3) {
            steps[2] = steps[2] + value;
        } else if (hour >= 3 && hour < 4) {
            steps[3] = steps[3] + value;
        } else if (hour >= 4 && hour < 5) {
            steps[4] = steps[4] + value;
        } else if (hour >= 5 && hour < 6) {
            steps[5] = steps[5] + value;
        } else if (hour >= 6 && hour < 7) {
            steps[6] = steps[6] + value;
         } else if (hour >= 7 && hour < 8) {
            steps[7] = steps[7] + value;
        } else if (hour >= 8 && hour < 9) {
            steps[8] = steps[8] + value;
        } else if (hour >= 9 && hour < 10) {
            steps[9] = steps[9] + value;
        } else if (hour >= 10 && hour < 11) {
            steps[10] = steps[10] + value;
        } else if (hour >= 11 && hour < 12) {
            steps[11] = steps[11] + value;
        } else if (hour >= 12 && hour < 13) {
            steps[12] = steps[12] + value;
        } else if (hour >= 13 && hour < 14) {
            steps[13] = steps[13] + value;
        } else if (hour >= 14 && hour < 15) {
            steps[14] = steps[14] + value;
        } else if (hour >= 15 && hour < 16) {
            steps[15] = steps[15] + value;
        } else if (hour >= 16 && hour < 17) {
            steps[16] = steps[16] + value;
        } else if (hour >= 17 && hour < 18) {
            steps[17] = steps[17] + value;
        } else if (hour >= 18 && hour < 19) {
            steps[18] = steps[18] + value;
        } else if (hour >= 19 && hour < 20) {
            steps[19] = steps[19] + value;
        } else if (hour >= 20 && hour < 21) {
            steps[20] = steps[20] + value;
        } else if (hour >= 21 && hour < 22) {
            steps[21] = steps[21] + value;
        } else if (hour >= 22 && hour < 23) {
            steps[22] = steps[22] + value;
        } else if (hour >= 23 && hour < 24) {
            steps[23] = steps[23] + value;
        }

        return steps;
    }

    /***
     * describe 获取一天中各个场景的时间
     *@param sportInfoBean 运动信息
     */
    public static String [] getSportsSceneData(SportInfoBean sportInfoBean) {
        //快走时间  快走时间分钟
        int fastWalkHours = sportInfoBean.getFastWalkTime() / 60;
        // The scene times are split as minutes, so 125 becomes 2 hours and 5 minutes.
        int fastWalkMinutes = sportInfoBean.getFastWalkTime() % 60;
        //慢走时间  慢走时间分钟
        int slowWalkHours = sportInfoBean.getSlowWalkTime() / 60;
        int slowWalkMinutes = sportInfoBean.getSlowWalkTime() % 60;
        //休息时间 休息时分钟
        int siestHours = sportInfoBean.getRestTime() / 60;
        int siestMinutes = sportInfoBean.getRestTime() % 60;

        // The order of the six strings must match what the other scene methods return, because
        // callers read them by position.
        return new String[]{fastWalkHours + "", fastWalkMinutes + "",slowWalkHours + "", slowWalkMinutes + "",siestHours + "",  siestMinutes + ""};

    }

    /***
     * describe 获取一周或一月中各个场景的时间
     *@param sportInfoBean 运动信息
     */
    public static String [] getWeekAndMonthSportsSceneData(SportInfoBean sportInfoBean) {
        //快走时间  快走时间分钟
        int fastWalkTime = sportInfoBean.getFastWalkTime();
        // Same split as the daily version, but each getter is read only once. The output is the
        // same for the same bean.
        int fastWalkHours =fastWalkTime / 60;
        int fastWalkMinutes = fastWalkTime % 60;
        //慢走时间  慢走时间分钟
        int slowWalkTime = sportInfoBean.getSlowWalkTime();
        int slowWalkHours = slowWalkTime/ 60;
        int slowWalkMinutes = slowWalkTime % 60;
        //休息时间 休息时分钟
        int restTime = sportInfoBean.getRestTime();
        int siestHours = restTime / 60;
        int siestMinutes = restTime % 60;
        return new String[]{fastWalkHours + "", fastWalkMinutes + "",slowWalkHours + "", slowWalkMinutes + "",siestHours + "",  siestMinutes + ""};

    }

    /***
     * describe 获取一天、一周或者一个月的各个场景所占时间  计算公式5*快走计数
     * @param dataNumber 统计的天数 如7天、30天、
     * @param tempList 走路数据
     * @param endTheTime 日期的最后时间
     * @param mTemporalGranularity 时间粒度 0:日 1:周 其他:月
     */
    public static String[] getSportsSceneData(int dataNumber, List<UnitTimeSportBean> tempList, Date endTheTime,int mTemporalGranularity) {


        //快走计数
        int fastWalkTimes = 0;
        //慢走计数
        int slowWalkTimes = 0;
        //快走时间
        int fastWalk;
        //慢走时间
        int slowWalk;
        // Total minutes the period should span. Rest time is whatever is left of it after the
        // walking minutes are taken out.
        int covered ;

        for (int i = 0; i < tempList.size(); i++) {


            // A sample of 600 or more counts as fast walking and one from 1 to 599 as slow
            // walking. A value of 0 or below counts as neither.
            if (tempList.get(i).getValue() >= 10 * 60) {
                fastWalkTimes += 1;
                //慢走时间
            } else if (tempList.get(i).getValue() > 0) {
                slowWalkTimes += 1;
            }


        }

        //应该统计的时间(分钟)

        //当天的0点
        Calendar beginTodayCalendar = Calendar.getInstance();
        // Marks today's midnight. Milliseconds are not reset, but the division by 1000 below drops
        // them.
        beginTodayCalendar.set(Calendar.HOUR_OF_DAY,0);
        beginTodayCalendar.set(Calendar.MINUTE,0);
        beginTodayCalendar.set(Calendar.SECOND,0);
        long beginToday = beginTodayCalendar.getTimeInMillis()/1000;
        // An end time at or after today's midnight means the period includes today. Only the part
        // of today that has already passed is then counted.
        if(endTheTime.getTime()/1000 >= beginToday){
            Calendar today = Calendar.getInstance();
            //按周
            if(mTemporalGranularity == 1){
                // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7. Subtracting 1 and moving
                // Sunday's 0 to 7 makes Monday the first day. For example, Wednesday gives 4 → 3,
                // which reads tempList index 2.
                int dayOF = today.get(Calendar.DAY_OF_WEEK) - 1;
                Log.d("getSportsSceneData","="+dayOF);
                if (dayOF == 0) {
                    dayOF =7;
                    Log.d("getSportsSceneData","today=0,变更="+dayOF);

                }

                int hour = today.get(Calendar.HOUR_OF_DAY);
                int minute = today.get(Calendar.MINUTE);

                // If today's entry is 0, the whole period is counted in full days. Otherwise the
                // earlier days count in full and today adds only the minutes so far. For example,
                // 7 days at 10:30 gives 6*1440 + 630 = 9270.
                if(tempList.get(dayOF-1) != null && tempList.get(dayOF-1).getValue() == 0){
                    //说明今天还没数据
                    covered = dataNumber * 24 * 60 ;
                }else{
                    covered = (dataNumber - 1) * 24 * 60 + hour * 60 + minute;
                }
            }else if(mTemporalGranularity == 0){

                int hour = today.get(Calendar.HOUR_OF_DAY);
                int minute = today.get(Calendar.MINUTE);
                // For the day view, covered is the minutes since midnight, so 14:05 gives 845.
                covered = hour * 60 + minute;

            }else{
                // DAY_OF_MONTH starts at 1, so today's entry in tempList is at index dayOF-1.
                int dayOF = today.get(Calendar.DAY_OF_MONTH);
                int hour = today.get(Calendar.HOUR_OF_DAY);
                int minute = today.get(Calendar.MINUTE);
                if(tempList.get(dayOF-1).getValue() == 0){
                    //说明今天还没数据
                    covered = dataNumber * 24 * 60 ;
                }else{
                    covered = (dataNumber - 1) * 24 * 60 + hour * 60 + minute;
                }
            }

        }else{
            // A period that ends before today counts only full days, so 7 days gives 10080
            // minutes.
            covered = dataNumber*24*60;
        }

       // Each counted sample is worth 5 minutes, so 30 fast samples give 150 minutes, shown as "2"
       // hours and "30" minutes.
       fastWalk = fastWalkTimes * 5;
       slowWalk =slowWalkTimes * 5;

         // siest can be negative when the walking minutes exceed covered. For example, covered 100
         // and walking 150 give -50. Java division then gives 0 hours and -50 for the remainder,
         // which is clamped to 0 below.
         int  siest = covered - fastWalk - slowWalk;
         int fastWalkHours = fastWalk / 60;
         if (fastWalkHours < 0) {
                   fastWalkHours = 0;
         }
         int fastWalkMinutes = fastWalk % 60;
         if(fastWalkMinutes < 0){
                  fastWalkMinutes = 0;
        }
         int slowWalkHours = slowWalk / 60;
          if (slowWalkHours < 0) {
              slowWalkHours = 0;
         }
          int slowWalkMinutes = slowWalk % 60;
          if(slowWalkMinutes <0){
              slowWalkMinutes = 0;
         }
          int siestHours = siest / 60;

          if (siestHours < 0) {
              siestHours = 0;
          }
          int siestMinutes = siest % 60;
          if (siestMinutes < 0) {
              siestMinutes = 0;
          }

        //总时间
         return new String[]{fastWalkHours + "", fastWalkMinutes + "",slowWalkHours + "", slowWalkMinutes + "",siestHours + "",  siestMinutes + ""};
    }
}
