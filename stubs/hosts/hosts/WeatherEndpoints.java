package hosts;

/*
 * Stand-in for the app server's weather service (part of the server that can't be had): the
 * weather at a place. A run or test may set a place's conditions in table("weather") as
 * {"city", "weatherNumber", "temp", "high", "low"}; any other place gets steady conditions drawn
 * from its rounded coordinates and the day. Sunrise and sunset are worked out from latitude,
 * longitude and date (NOAA's simple solar formula, local clock of the longitude).
 */

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Calendar;
import java.util.Locale;
import java.util.Random;

public final class WeatherEndpoints implements ApiServer.Endpoints {
    private static final String[] CODES = {"00", "01", "02", "07", "08", "14", "18", "53"};

    @Override
    public void register(ApiServer s) {
        s.route("GET", "/v3/weather/details", r -> {
            double lon = Double.parseDouble(r.param("longitude"));
            double lat = Double.parseDouble(r.param("latitude"));
            String city = r.param("city");
            Calendar today = Calendar.getInstance();
            JsonObject set = city == null || city.isEmpty() ? null : ApiServer.find("weather", "city", city);
            JsonObject w = new JsonObject();
            // a place the phone could not name stays unnamed (the screen shows "--")
            w.addProperty("location", city == null ? "" : city);
            JsonArray days = new JsonArray();
            for (int d = 0; d < 4; d++) {
                Random random = new Random(Math.round(lat * 10) * 31 + Math.round(lon * 10) * 17 + today.get(Calendar.DAY_OF_YEAR) + d);
                int base = (int) Math.round(28 - Math.abs(lat) * 0.4) + random.nextInt(7) - 3;
                String code = CODES[random.nextInt(CODES.length)];
                int high = base + 4;
                int low = base - 4;
                if (d == 0 && set != null) {
                    code = set.get("weatherNumber").getAsString();
                    high = set.get("high").getAsInt();
                    low = set.get("low").getAsInt();
                    base = set.get("temp").getAsInt();
                }
                if (d == 0) {
                    w.addProperty("weatherNumber", code);
                    w.addProperty("temp", base);
                    w.addProperty("highestTemp", high);
                    w.addProperty("lowestTemp", low);
                }
                Calendar day = (Calendar) today.clone();
                day.add(Calendar.DAY_OF_YEAR, d);
                JsonObject info = new JsonObject();
                info.addProperty("date", String.format(Locale.US, "%02d-%02d", day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH)));
                info.addProperty("weatherNumber", code);
                info.addProperty("high", high);
                info.addProperty("low", low);
                days.add(info);
            }
            w.add("infoList", days);
            double[] sun = sunriseSunset(lat, lon, today.get(Calendar.DAY_OF_YEAR));
            w.addProperty("sunrise", clock(sun[0]));
            w.addProperty("sunset", clock(sun[1]));
            int temp = w.get("temp").getAsInt();
            w.addProperty("suggest", temp >= 28 ? "天气炎热，注意防暑" : temp <= 5 ? "天气寒冷，注意保暖" : "天气适宜，适合运动");
            w.addProperty("suggestEnglish", temp >= 28 ? "Hot: drink water and avoid the midday sun"
                    : temp <= 5 ? "Cold: dress warmly" : "Mild: a good day for exercise");
            return w;
        });
    }

    /** Sunrise and sunset in hours of the longitude's local solar clock (zone = round(lon / 15)). */
    static double[] sunriseSunset(double lat, double lon, int dayOfYear) {
        double decl = Math.toRadians(23.44) * Math.sin(2 * Math.PI * (284 + dayOfYear) / 365.0);
        double cosH = (Math.cos(Math.toRadians(90.833)) - Math.sin(Math.toRadians(lat)) * Math.sin(decl))
                / (Math.cos(Math.toRadians(lat)) * Math.cos(decl));
        double half = Math.toDegrees(Math.acos(Math.max(-1, Math.min(1, cosH)))) / 15.0;
        double noon = 12 + (Math.round(lon / 15.0) * 15 - lon) / 15.0;
        return new double[]{noon - half, noon + half};
    }

    private static String clock(double hours) {
        int minutes = (int) Math.round(((hours % 24) + 24) % 24 * 60);
        return String.format(Locale.US, "%02d:%02d", minutes / 60 % 24, minutes % 60);
    }
}
