/*
 * Reads and writes text files on external storage while it is mounted. saveToSdcard and
 * loadFromSdcard join getSdcardPath with a relative name and pass the File to save and load, which
 * also accept any File. loadListFromFile reads one entry per line under the same root. No method
 * throws: failures are logged and reported as false, null or a shorter list.
 */
package com.huawei.ott.utils;

import android.os.Environment;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.CharBuffer;
import java.util.ArrayList;
import java.util.List;

public class FileUtils {

    private static final String TAG = "FileUtils";

    /**
     * Returns false without writing when storage is not mounted; fileName is joined to a root that
     * already ends in a slash.
     */
    public static boolean saveToSdcard(String str, String fileName,
            boolean isOriginal) {
        boolean success = false;
        String sdcardPath = getSdcardPath();
        if (sdcardPath == null) {
            Log.e(TAG, "Sdcard Not Found");
        } else {
            File file = new File(sdcardPath + fileName);
            success = save(str, file, isOriginal);
        }

        return success;
    }

    /**
     * isOriginal is passed as the FileOutputStream append flag: true adds to an existing file,
     * false replaces its content.
     */
    public static boolean save(String str, File file, boolean isOriginal) {
        boolean result = true;
        FileOutputStream fos = null;
        try {
            try {
                fos = new FileOutputStream(file, isOriginal);
                // The text is always encoded as UTF-8, whatever charset a later load uses.
                fos.write(str.getBytes("utf-8"));
                fos.flush();
            } catch (FileNotFoundException e) {
                result = false;
                Log.w(TAG, "create file failed.", e);
            } catch (IOException e) {
                result = false;
                Log.w(TAG, "write failed.", e);
            }
        } finally {
            if (null != fos) {
                try {
                    fos.close();
                } catch (IOException e) {
                }
            }
        }

        return result;
    }

    public static String loadFromSdcard(String startWith, String charset) {
        String result = null;
        String sdcardPath = getSdcardPath();
        if (sdcardPath == null) {
            Log.e(TAG, "Sdcard Not Found");
        } else {
            File file = new File(sdcardPath + startWith);
            result = load(file, charset);
        }

        return result;
    }

    /**
     * Returns null if the file is missing, cannot be opened, or reading fails.
     */
    public static String load(File file, String charset) {
        String result = null;

        if (!file.exists()) {
            Log.w(TAG, "file not found");
            return result;
        }
        InputStreamReader reader = null;
        try {
            FileInputStream fis = new FileInputStream(file);
            // The char buffer gets as many slots as available() reports bytes, and a single read
            // call fills what it can.
            CharBuffer charBuff = CharBuffer.allocate(fis.available());
            reader = new InputStreamReader(fis, charset);

            try {
                if (null != charBuff) {
                    reader.read(charBuff);
                }

                // array() returns the whole capacity, so unfilled slots stay as zero chars; trim()
                // drops them because it strips every char up to space, e.g. 10 bytes decoding to 8
                // chars leaves 2 trailing zeros. Outer whitespace of the content is dropped too.
                String temp = new String(charBuff.array());
                result = temp.trim();
            } catch (Exception e) {
                Log.w(TAG, "load file failed.", e);
            }
        } catch (FileNotFoundException e) {
            Log.w(TAG, "open file failed.", e);
        } catch (Exception e) {
            Log.w(TAG, "load file failed.", e);
        } finally {
            if (null != reader) {
                try {
                    reader.close();
                } catch (IOException e) {
                }
            }
        }

        return result;
    }

    public static String getSdcardPath() {
        String sdcardPath = null;
        String sdStatus = Environment.getExternalStorageState();
        if (sdStatus.equals(android.os.Environment.MEDIA_MOUNTED)) {
            sdcardPath = Environment.getExternalStorageDirectory() + "/";
        }
        return sdcardPath;
    }

    public static List<String> loadListFromFile(String fileName) {
        List<String> list = new ArrayList<String>();
        String filepath = getSdcardPath() + fileName;
        FileReader fr = null;
        BufferedReader br = null;
        try {
            fr = new FileReader(filepath);
            br = new BufferedReader(fr);
            String line;
            while ((line = br.readLine()) != null) {
                // Blank lines and lines starting with "--" are skipped; kept lines are not
                // trimmed.
                if ((line.length() == 0) || line.startsWith("--"))
                    continue;

                Log.d(TAG, "Line Content: " + line);

                list.add(line);
            }
        } catch (Exception e) {
            // Any failure ends reading, and lines added before it are still returned, so the
            // result is never null.
            Log.e(TAG, "loadListFromFile error", e);
        } finally {
            if (br != null)
                try {
                    br.close();
                } catch (IOException e) {
                }
            if (fr != null)
                try {
                    fr.close();
                } catch (IOException e) {
                }
        }
        return list;
    }

}
