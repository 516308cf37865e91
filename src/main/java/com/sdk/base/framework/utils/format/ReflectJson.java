/*
 * Turns an object's own declared fields into a JSON object string by reflection, returning null if
 * any step throws. A field whose declared type is exactly ArrayList becomes a JSON array: KInfo
 * elements are expanded into nested objects of their declared fields, and other elements are added
 * as they are. All other fields go into the JSON object directly. Errors are only logged through
 * LogUtils with the SdkConfig debug flag.
 */
package com.sdk.base.framework.utils.format;

import com.sdk.base.framework.bean.KInfo;
import com.sdk.base.framework.config.SdkConfig;
import com.sdk.base.framework.utils.log.LogUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ReflectJson {

    private static final String TAG = "com.sdk.base.framework.utils.c.a";
    private static final boolean DEBUG = SdkConfig.isDebug;

    /**
     * 将一个对象通过反射变成一个json串
     *
     * @param obj 要转换的对象
     *
     * @return json串，失败时为 null
     */
    public static String toJson(Object obj) {
        String jsonString = null;
        // Any exception lands in the catch below and the method returns null, not a partial
        // string. This includes a NullPointerException from a null obj or from a null list
        // element.
        try {
            //1,获取本类的 Class 对象
            Class<?> clazz = Class.forName(obj.getClass().getName());

            //2,获取类的所有属性
            Field[] fields = clazz.getDeclaredFields();
            // Only fields declared by the object's own class are read, static ones included, and
            // inherited fields are left out.
            JSONObject jobj = new JSONObject();

            //3,遍历所有属性、
            for (int k = 0; k < fields.length; k++) {
                Field f = fields[k];
                f.setAccessible(true);//私有属性必须添加
                String filedName = f.getName();

                //跳出私有属性"serialVersionUID"反射
                if ("serialVersionUID".equals(filedName)) {
                    // Skipped so the serialization constant never shows up as a JSON key.
                    continue;
                }

                //4,取出对象属性值
                Object o = f.get(obj);

                //5，对属性类型进行判断，若为 ArrayList 类型，手动将内部数据进行处理
                if (f.getType().equals(ArrayList.class)) {

                    // This is an exact type match, so a field declared as List or as an ArrayList
                    // subclass takes the plain put branch instead.
                    JSONArray jsonArray = new JSONArray();
                    ArrayList<Object> arrayList = null;
                    arrayList = (ArrayList) o;
                    // A null list still yields an empty JSON array under the field name rather
                    // than a missing key.
                    if (arrayList != null) {
                        for (int i = 0; i < arrayList.size(); i++) {

                            Object object = arrayList.get(i);
                            Class<?> entity = object.getClass();

                            //内部数据类型为 KInfo 进行手动处理
                            if (entity.equals(KInfo.class)) {
                                //1,获取本类的所有属性
                                Field[] fields1 = entity.getDeclaredFields();
                                JSONObject kinfoObj = new JSONObject();

                                //2,遍历所有属性、
                                for (int j = 0; j < fields1.length; j++) {
                                    Field kf = fields1[j];
                                    kf.setAccessible(true);//私有属性必须添加
                                    String kfiledName = kf.getName();
                                    //取出对象属性值
                                    Object kValue = kf.get(object);

                                    // In org.json, putting a null value removes the key, so null
                                    // KInfo fields are absent from the nested object.
                                    kinfoObj.put(kfiledName, kValue);
                                }
                                jsonArray.put(kinfoObj);
                            } else {
                                // Non-KInfo elements are not reflected into field maps; they are
                                // stored as JSONArray receives them.
                                jsonArray.put(object);
                            }
                        }
                    }
                    jobj.put(filedName, jsonArray);
                } else {
                    //其他类型 put并拼装到json串中
                    jobj.put(filedName, o);
                }
            }
            jsonString = jobj.toString();
        } catch (Exception e) {
            // Only the exception message is logged, and the caller just sees null.
            LogUtils.error(TAG, e.getMessage(), DEBUG);
        }
        return jsonString;
    }
}
