/*
 * Keeps one record per package of the SDK version in use, stored as a JSON file, and reads the
 * records back. SmartSdkInfoStore and SdkInfoEntry are inner, non-static classes, so their
 * instances are made through a SmartSdkInfo object, for example via createStore. saveInfo loads
 * the whole list with loadInfos, swaps out the entry with the same package name, and rewrites the
 * complete file. getVersion returns a fixed string unrelated to the file.
 */
package com.dorvovan.oaf.apiv3;

import android.text.TextUtils;
import android.util.JsonReader;
import android.util.JsonWriter;

import com.dorvovan.common.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

class SmartSdkInfo {

    public SmartSdkInfo() {
    }

    /*
     * 获取SmartSdkInfoStore实例
     */
    public SmartSdkInfoStore createStore(){
        return new SmartSdkInfoStore();
    }

    /*
    * sdk info 保存类,使用json文件方式保存
    {"SmartSDKInfo":
		[
		{"packageName":"com.xxx.demo","sdkVersion":"3.00.002"},
		{"packageName":"com.xxx.demo1","sdkVersion":"3.00.002"},
		{"packageName":"com.xxx.demo2","sdkVersion":"3.00.002"}		
		]
    }
    * */
    public class SmartSdkInfoStore {
        /**
         * An absolute path, so every store instance reads and writes the same file.
         */
        private String filePath = "/private/config/DorvovanSmartSDKInfo.txt";
        private final String arrayKey = "SmartSDKInfo";
        private final String packageNameKey = "packageName";
        private final String sdkVersionKey = "sdkVersion";
        private final String rfu1Key = "rfu1";
        private final String rfu2Key = "rfu2";

        public void saveInfo(SdkInfoEntry info) {
            // A null entry, or one with an empty package name or version, is logged and nothing is
            // written.
            if(info == null || TextUtils.isEmpty(info.getPackageName()) || TextUtils.isEmpty(info.getSdkVersion())) {
                LogUtils.error("parameter error");
                return;
            }
            //查询出列表
            List<SdkInfoEntry> infoList = loadInfos();
            //如果存在包名则删除
            if(infoList == null || infoList.size() == 0) {
                infoList = new ArrayList<>();
            } else {
                // Only the first entry with this package name is removed. The break is required
                // because continuing a for-each after remove would throw
                // ConcurrentModificationException.
                for (SdkInfoEntry entry : infoList) {
                    if(entry.getPackageName().equals(info.getPackageName())) {
                        infoList.remove(entry);
                        break;
                    }
                }
            }
            //新增
            infoList.add(info);
            //保存进文件
            LogUtils.debug("info list size:{}", infoList.size());
            JsonWriter jsonWriter;
            try {
                LogUtils.debug("path:{}", filePath);
                File file = new File(filePath);
                // An existing file is deleted and recreated, so the new list fully replaces the
                // old content.
                if(file.exists()) {
                    LogUtils.debug("file delete:{}", file.delete());
                    LogUtils.debug("file create:{}", file.createNewFile());
                }
                FileOutputStream outputStream = new FileOutputStream(file);
                jsonWriter = new JsonWriter(new OutputStreamWriter(outputStream, "UTF-8"));

                jsonWriter.beginObject();
                jsonWriter.name(arrayKey);
                jsonWriter.beginArray();
                for (int i = 0; i < infoList.size(); i++) {
                    jsonWriter.beginObject();
                    SdkInfoEntry entry = infoList.get(i);
                    jsonWriter.name(packageNameKey).value(entry.getPackageName());
                    jsonWriter.name(sdkVersionKey).value(entry.getSdkVersion());
                    // Empty rfu values are left out of the file and read back later as null.
                    if(!TextUtils.isEmpty(entry.getRfu1())) {
                        jsonWriter.name(rfu1Key).value(entry.getRfu1());
                    }
                    if(!TextUtils.isEmpty(entry.getRfu2())) {
                        jsonWriter.name(rfu2Key).value(entry.getRfu2());
                    }
                    jsonWriter.endObject();
                }
                jsonWriter.endArray();
                jsonWriter.endObject();
                // Closing pushes the buffered JSON text through to the file and releases it.
                jsonWriter.close();
            } catch (IOException | NullPointerException e) {
                e.printStackTrace();
            }
        }

        /**
         * Returns null when the file is missing or an IOException occurs, otherwise a list that
         * may be empty.
         */
        public List<SdkInfoEntry> loadInfos(){
            File file = new File(filePath);
            if(!file.exists()) {
                return null;
            }
            InputStream inputStream;
            try {
                inputStream = new FileInputStream(file);
                // The buffer is sized from available() and filled by a single read; len is logged
                // for checking.
                byte[] content = new byte[inputStream.available()];
                int len = inputStream.read(content);
                inputStream.close();
                LogUtils.debug("len="+len);
                // Decodes the bytes with the platform default charset, which is UTF-8 on Android.
                JsonReader jsonReader = new JsonReader(new StringReader(new String(content)));
                SdkInfoEntry entry;
                List<SdkInfoEntry> infoList = new ArrayList<>();
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    String name = jsonReader.nextName();
                    // Only the "SmartSDKInfo" array is parsed; any other top-level key is skipped.
                    if(arrayKey.equals(name)) {
                        jsonReader.beginArray();
                        try {
                            while (jsonReader.hasNext()) {
                                jsonReader.beginObject();
                                entry = new SdkInfoEntry();
                                // Unknown keys inside an entry are skipped, so an entry can lack a
                                // package name or version.
                                while (jsonReader.hasNext()) {
                                    String key = jsonReader.nextName();
                                    if (packageNameKey.equals(key)) {
                                        entry.setPackageName(jsonReader.nextString());
                                    } else if (sdkVersionKey.equals(key)) {
                                        entry.setSdkVersion(jsonReader.nextString());
                                    } else if (rfu1Key.equals(key)) {
                                        entry.setRfu1(jsonReader.nextString());
                                    } else if (rfu2Key.equals(key)) {
                                        entry.setRfu2(jsonReader.nextString());
                                    } else {
                                        jsonReader.skipValue();
                                    }
                                }
                                infoList.add(entry);
                                jsonReader.endObject();
                            }
                        } catch (IllegalStateException e) {
                            LogUtils.error("read error");
                            jsonReader.close();
                            return infoList;
                        }

                        jsonReader.endArray();
                    } else {
                        jsonReader.skipValue();
                    }
                }
                jsonReader.endObject();
                jsonReader.close();
                return infoList;
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * A plain holder; any field may be null when it was read from a file that lacked it.
     */
    public class SdkInfoEntry {
        private String packageName;
        private String sdkVersion;
        private String rfu1;
        private String rfu2;

        public String getPackageName() {
            return packageName;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public String getSdkVersion() {
            return sdkVersion;
        }

        public void setSdkVersion(String sdkVersion) {
            this.sdkVersion = sdkVersion;
        }

        public String getRfu1() {
            return rfu1;
        }

        public void setRfu1(String rfu1) {
            this.rfu1 = rfu1;
        }

        public String getRfu2() {
            return rfu2;
        }

        public void setRfu2(String rfu2) {
            this.rfu2 = rfu2;
        }
    }

    public String getVersion(){
        return "3.02.001";
    }

}
