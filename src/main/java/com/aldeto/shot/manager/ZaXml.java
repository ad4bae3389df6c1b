/*
 * Keeps the settings text in the private app file set.txt, which it opens through the activity
 * held by ResourcesManager. readFromFile returns the file's lines joined without separators. On a
 * missing or unreadable file it writes the default "1;1;1;1;0" with PisiXml and returns that same
 * text.
 */
package com.aldeto.shot.manager;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class ZaXml {
	private static final String TAG = ResourcesManager.class.getName();
	private static final String FILENAME = "set.txt";
	
	/**
	 * Replaces the whole file with text. Write errors are only logged.
	 */
	public void PisiXml(String text){
		try {
		    OutputStreamWriter outputStreamWriter = new OutputStreamWriter(ResourcesManager.getInstance().activity.openFileOutput(FILENAME, Context.MODE_PRIVATE));
		    outputStreamWriter.write(text);
		    outputStreamWriter.close();
		}
		catch (IOException e) {
		    Log.e(TAG, "File write failed: " + e.toString());
		} 
	}
	
	public String readFromFile() {
	    String ret = "";
	    try {
	        InputStream inputStream = ResourcesManager.getInstance().activity.openFileInput(FILENAME);
	        if ( inputStream != null ) {
	            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
	            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
	            String receiveString = "";
	            StringBuilder stringBuilder = new StringBuilder();
	            // Line breaks are dropped, so "1;1;\n1;1;0" reads back as "1;1;1;1;0", and an
	            // empty file yields an empty string.
	            while ( (receiveString = bufferedReader.readLine()) != null ) {
	                stringBuilder.append(receiveString);
	            }
	            inputStream.close();
	            ret = stringBuilder.toString();
	        }
	        
	    }catch(FileNotFoundException e){
	        Log.e(TAG, "File not found: " + e.toString());
	        // Creating the file with the defaults here means the next read finds it.
	        this.PisiXml("1;1;1;1;0");
	        ret="1;1;1;1;0";
	    }
	    catch (IOException e) {
	        Log.e(TAG, "Can not read file: " + e.toString());
	        this.PisiXml("1;1;1;1;0");
	        ret = "1;1;1;1;0";
	        
	    } 	    
	    return ret;
	}
}
