/*
 * Converts lists of LableBean to and from XML. list2Xml writes a lables root with one lable
 * element per bean: the id goes in an attribute, and name and status go in child elements. xmlPull
 * reads the bundled xml_lable_phone.xml with a pull parser and expects id as a child element.
 * xmlSax hands a classpath resource to SaxHandler, which collects beans across the parser
 * callbacks and takes the id from the lable's attributes.
 */
package pmpd.lenovo.utils;

import android.content.Context;
import android.os.Environment;
import android.util.Xml;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlSerializer;

import pmpd.lenovo.bean.LableBean;

public class XmlUtils {

    /**
     *  利用XMLSerialize 来实现存储xml
     * @param list  listDate
     * @param pFileName XML 名字
     */
    public static void list2Xml(List<LableBean> list, String pFileName){
        // 实例化一个xml序列化器
        XmlSerializer serializer = Xml.newSerializer();
        // Every exception is caught and printed, including one from a null list. The caller gets
        // no signal of whether the file was written.
        try {
            // The name is resolved against the external storage root, and opening the stream
            // truncates any existing file of that name.
            File path = new File(Environment.getExternalStorageDirectory(), pFileName);
            FileOutputStream os = new FileOutputStream(path.toString());
            // The inner try closes the stream even when serialising fails. The exception then
            // still reaches the outer catch.
            try {

            // 设置xml文档输出流和编码方式
            serializer.setOutput(os, "utf-8");
            // 文档的开始
            serializer.startDocument("utf-8", true);

            // 设置根节点
            serializer.startTag(null, "lables");
            // Each bean becomes one lable element. An id of 7 is written as the attribute id="7".
            for (LableBean bean:list) {//循环读取数组的数据，并写入xml文档
                // 设置一个lable节点
                serializer.startTag(null, "lable");
                // 设置一个lable节点的属性值
                serializer.attribute(null, "id", ""+bean.getId());
                // 开始name标签
                serializer.startTag(null, "name");
                // 设置内容
                serializer.text(String.valueOf(bean.getName()));
                // 结束name标签
                serializer.endTag(null, "name");

                // 开始status标签
                serializer.startTag(null, "status");
                // Status is written as decimal text, which both readers turn back into an int with
                // parseInt or valueOf.
                serializer.text(String.valueOf(bean.getStatus()));
                serializer.endTag(null, "status");
                // 结束lable标签
                serializer.endTag(null, "lable");
            }

            // 设置根结束节点
            serializer.endTag(null, "lables");

            // 文档结束
            serializer.endDocument();
            } finally {
                os.close();	// 关闭文件输出流
            }
        } catch(Exception e) {
            e.printStackTrace();	//打印异常信息
        }


    }

    /**
     * 读取assets中的xml_lable_phone.xml生成对应的数据
     * @param context  上下文
     * @return 返回 数组数据
     * @throws Exception
     */
    public static List<LableBean> xmlPull(Context context) throws Exception{
        // Stays null until a lable start tag. An id, name or status tag outside a lable would
        // dereference null.
        LableBean lableBean = null;
        List<LableBean> lableList = null;

        XmlPullParser parser = Xml.newPullParser();
        // Loaded through the class loader by a path inside the package, not through the
        // AssetManager. The finally block closes it only if it was found.
        InputStream inputStream = context.getClass().getClassLoader().getResourceAsStream("assets/xml_lable_phone.xml");
        try {
        // 哪个xml,哪个编码格式
        parser.setInput(inputStream, "UTF-8");
        int eventType = parser.getEventType();
        while (eventType != XmlPullParser.END_DOCUMENT) {
            switch (eventType) {
                // A fresh pull parser starts on START_DOCUMENT, so the list exists before the
                // first lable end tag adds to it.
                case XmlPullParser.START_DOCUMENT://文档开始事件,可以进行数据初始化处理
                    lableList = new ArrayList<LableBean>();
                    break;
                case XmlPullParser.START_TAG: //开始元素事件
                    if (parser.getName().equals("lable")) { //判断开始标签元素是否是lable
                        lableBean = new LableBean();
                    } else if (parser.getName().equals("id")) {
                        // Steps onto the tag's text event so getText returns its content. The
                        // loop's own next() then moves on to the end tag. For example, <id>5</id>
                        // sets id 5, while an empty <id/> yields null text and parseInt throws.
                        eventType = parser.next();
                        lableBean.setId(Integer.parseInt(parser.getText()));  //得到id标签的内容，并设置lable的id
                    } else if (parser.getName().equals("name")) {
                        eventType = parser.next();
                        lableBean.setName(parser.getText());
                    } else if (parser.getName().equals("status")) {
                        eventType = parser.next();
                        lableBean.setStatus(Integer.parseInt(parser.getText()));
                    }
                    break;
                case XmlPullParser.END_TAG: //结束元素事件
                    if (parser.getName().equals("lable")) {
                        // A bean joins the list only when its closing lable tag is reached, and
                        // the reset keeps its fields from leaking into the next one.
                        lableList.add(lableBean);  //将lable添加到集合
                        lableBean = null;
                    }
                    break;
                default:
                    break;
            }
            eventType = parser.next(); //读取下一个
        }
        // Returns an empty list when the document has no lable elements.
        return  lableList;
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
        }
    }

    /**
     * pFilePath is resolved by the class loader, so it must be a path inside the package, for
     * example "assets/...". The stream is closed once parsing ends, whether or not it succeeds.
     */
    public static List<LableBean> xmlSax(Context context,String pFilePath) throws Exception{
        InputStream inputStream = context.getClass().getClassLoader().getResourceAsStream(pFilePath);
        try {
        // 创建SAX处理器
        SaxHandler handler = new SaxHandler();

        // 得到SAX解析工厂
        SAXParserFactory spf=SAXParserFactory.newInstance();
        // the handler reads localName, which only a namespace-aware parser fills
        spf.setNamespaceAware(true);
        // 根据SAX解析工厂创建SAX解析器
        SAXParser parser=spf.newSAXParser();
        // 用SAX解析输入流
        parser.parse(inputStream, handler);
        // 得到解析结果
        return handler.getLables();
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
        }
    }

    /**
     * SAX解析xml数据的类
     */
    public static class SaxHandler extends DefaultHandler {

        /**
         * Created in startDocument, so getLables returns null until a parse has begun.
         */
        private List<LableBean> mList; //返回结果
        private LableBean mBean; //当前label节点

        /**
         * Holds the qName of the latest start tag and is cleared at every end tag, so text after a
         * closing tag is assigned to no field.
         */
        private String currentTag = null; //表示当前正在解析的标签

        public List<LableBean> getLables() {
            return mList;
        }

        @Override
        public void startDocument() throws SAXException {
            super.startDocument();
            // 初始化列表
            mList = new ArrayList<LableBean>();
        }

        @Override
        public void startElement(String uri, String localName, String qName,
                                 Attributes attributes) throws SAXException {
            // A bean is made only for a lable with at least one attribute. Each attribute's value
            // is parsed as the id, and the bean from the last attribute is the one kept.
            if ("lable".equals(localName)){
                for (int i=0;i<attributes.getLength();i++){
                    mBean = new LableBean();
                    mBean.setId(Integer.valueOf(attributes.getValue(i)));
                }
            }
            currentTag = qName;
        }

        @Override
        public void characters(char[] ch, int start, int length) throws SAXException {
            String date = new String(ch, start, length).trim();
            if (  !"".equals(date)){
            }

            // Text of either a value or a name element becomes the bean's name, after trimming.
            if ("value".equals(currentTag) || "name".equals(currentTag)){
                mBean.setName(date);
            }else if ("status".equals(currentTag)){
                // A non-numeric status makes Integer.valueOf throw NumberFormatException, which
                // ends the whole parse.
                mBean.setStatus(Integer.valueOf(date));
            }
        }

        @Override
        public void endElement(String uri, String localName, String qName) throws SAXException {
            // The null check means a lable that got no bean, because it had no attributes, adds
            // nothing to the list.
            if ("lable".equals(localName)&&mBean!=null){
                mList.add(mBean);
                mBean = null;
            }
            currentTag = null;
        }
    }



}
