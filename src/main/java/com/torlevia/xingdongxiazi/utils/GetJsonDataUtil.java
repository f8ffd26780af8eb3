/*
 * Reads a text file from the app's assets into one string.
 */
package com.torlevia.xingdongxiazi.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class GetJsonDataUtil {

    public String getJson(Context context, String fileName) {

        StringBuilder stringBuilder = new StringBuilder();
        AssetManager am = context.getAssets();
        try (BufferedReader bufferedReader = new BufferedReader(
                new InputStreamReader(am.open(fileName)))) {

            String line;
            // Lines are appended with no separator, so line breaks are lost.
            while ((line = bufferedReader.readLine()) != null)
                stringBuilder.append(line);

        } catch (IOException e) {
            // On an open or read error the stack trace is printed and whatever was read so far,
            // possibly an empty string, is returned.
            e.printStackTrace();
        }

        return stringBuilder.toString();
    }

}
