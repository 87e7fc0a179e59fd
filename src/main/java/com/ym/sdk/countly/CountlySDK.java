/*
 * Wraps the Countly analytics library behind a lazily created singleton. init reads keys from the
 * host SDK's metadata, starts Countly against one of two servers chosen by the type entry, turns
 * on view and crash tracking, sends user data and hooks the host's activity callbacks so Countly
 * sees start and stop. The static CountlyLevel and SendEvent turn string commands into Countly
 * timed or plain events. init must run before setUserData, because init sets ChannelID and the
 * activity the callbacks use.
 */
package com.ym.sdk.countly;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.ym.sdk.YMSDK;
import com.ym.sdk.utils.IActivityCallback;

import java.util.HashMap;

import ly.count.android.sdk.Countly;
import ly.count.android.sdk.DeviceId;

import org.openudid.OpenUDID_manager;

public class CountlySDK {
	private static CountlySDK instance ;
	private Activity actcontext;
	private CountlySDK(){
		
	}
	
	/**
	 * Creates the instance on the first call; every later call returns that same object.
	 */
	public static CountlySDK getInstance(){
		if(instance == null)
			instance = new CountlySDK();
		return instance;
	}
	
	private String AppKey;
       private String ChannelID;
	
	   public static String getUDID(){
	        if(!OpenUDID_manager.isInitialized())
	        {
	            return "REPLACE_UDID";
	        }
	        return OpenUDID_manager.getOpenUDID();
	    }
	   
	   public void init(Activity act){
		 actcontext = act;
	       AppKey = YMSDK.getInstance().getMetaData().getString("Countly_AppKey");
	       ChannelID = YMSDK.getInstance().getMetaData().getString("Countly_ChID");
	       String Countly_Type = YMSDK.getInstance().getMetaData().getString("Countly_Type");
     	  // Drops the last character of the channel metadata, so "abc12x" becomes "abc12"; the
     	  // value must be non-empty or substring throws.
     	  ChannelID=ChannelID.substring(0, ChannelID.length()-1);
     	   Log.i("edlog","ChannelID= "+ChannelID );
     	   Log.i("edlog","AppKey= "+AppKey );
     	   Log.i("edlog","Type= "+Countly_Type );
     	// Only the exact, case-sensitive type "TV" picks the first server; any other value,
     	// including a missing one, picks the second. Both use OpenUDID as the device ID.
     	if("TV".equals(Countly_Type))
     		Countly.sharedInstance().init(actcontext, "http://tv.analytics.example:2666", AppKey,null , DeviceId.Type.OPEN_UDID);
     	else
     		Countly.sharedInstance().init(actcontext, "http://analytics.example:6", AppKey,null , DeviceId.Type.OPEN_UDID);
     	     	// These calls act on the shared Countly instance, so they have to follow its init
     	     	// above.
     	     	Countly.sharedInstance().setViewTracking(true);
     	Countly.sharedInstance().enableCrashReporting(); 
     	// setUserData reads the ChannelID set above, and cbsetup registers the lifecycle hooks
     	// last.
     	setUserData();
     	cbsetup();
	   }
	   
	   public void setUserData(){
	      // standardData stays empty, so only the custom fields openUDID and ChannelID are stored,
	      // and save() sends them.
	      HashMap<String, String> standardData=new HashMap<String, String>();
	     
	     HashMap<String, String> customData=new HashMap<String, String>();
	     customData.put("openUDID", getUDID());
	     Log.i("edlog","openUDID= "+getUDID());
	     customData.put("ChannelID", ChannelID);
	     
	     Countly.userData.setUserData(standardData, customData);
	     Countly.userData.save();
	   }
	   
	/**
	 * Picks the branch by the exact type string, and level becomes part of the event key:
	 * StartLevel with level "3" starts the timed event "Level3", and a later FinishLevel or
	 * FailLevel with "3" ends it, tagged with LevelState.
	 */
	public static void CountlyLevel(String type,String level){
		Log.v("edlog", "CountlyLevel:"+level);
		HashMap<String, String> segmentation ;
		switch(type){
		case "StartLevel":
			Log.v("edlog", "执行StartLevel");
			Countly.sharedInstance().startEvent("Level"+level);
			break;
		case "FinishLevel":
			 segmentation = new HashMap<String, String>();
			 segmentation.put("LevelState", "Finish");
			 // Ends the timed event with count 1 and sum 1; the key must match the one given to
			 // startEvent.
			 Countly.sharedInstance().endEvent("Level"+level, segmentation, 1,1);
			break;
		case "FailLevel":
			 segmentation = new HashMap<String, String>();
			 segmentation.put("LevelState", "Fail");
			 Countly.sharedInstance().endEvent("Level"+level, segmentation, 1, 1);
			break;
		case "PayEvent":
			// Expects at least three '|'-separated numbers, so "6|60|1" gives price 6.0, coin 60.0
			// and coin_type 1; fewer fields or non-numbers throw.
			String [] params = level.split("\\|");
			float price = Float.parseFloat(params[0]);
			float coin = Float.parseFloat(params[1]);
			int coin_type = Integer.parseInt(params[2]);
			Log.v("edlog", "PayEvent:price="+price+",coin="+coin);
			break;
		case "pay":
			 // Expects five '|'-separated fields (money, item, amount, fee, status), as in
			 // "6|gem|1|0.5|0"; a numeric field that fails to parse throws NumberFormatException.
			 params = level.split("\\|");
			double pay_money=Double.parseDouble(params[0]);
			 String pay_item=params[1];
			int pay_amount=Integer.parseInt(params[2]);
			Double pay_fee=Double.parseDouble(params[3]);
			int pay_status=Integer.parseInt(params[4]);
			Log.v("edlog", "PayEvent:pay_money="+pay_money+",pay_item="+pay_item);
			break;
		default:Log.v("edlog", "CountlyLevel:don't know event");break;
		}
	}
	
	/**
	 * Records an event only when where_sdk is exactly "countly" and does nothing for any other
	 * value; str becomes the event's segmentation, with count 1.
	 */
	public static void SendEvent(final String where_sdk,final String event,final String str){
		Log.v("edlog", "Countly_SendEvent:"+event);
		if(where_sdk.equals("countly"))
        {
			HashMap<String, String> segmentation = StrToHash(str);
         	Countly.sharedInstance().recordEvent(event, segmentation, 1);
        }
	}
	
	// parses "key-value|key-value|..." into a map
	private static HashMap<String, String> StrToHash(String str){
		HashMap<String, String> segmentation = new HashMap<String, String>();
       	// Empty segments, as in "a-b||c-d", are skipped. A segment without '-' throws
       	// ArrayIndexOutOfBoundsException, "a-b-c" keeps only key a with value b, and a repeated
       	// key keeps its last value.
       	String [] params = str.split("\\|");
       	for(int i = 0;i<params.length;i++){
       		if(params[i] != null && !params[i].isEmpty()){
       			String [] key_value = params[i].split("-");
       	segmentation.put(key_value[0],key_value[1]);
       		}
       	}
       	return segmentation;
	}
	
	 /**
	  * Countly needs onStart and onStop for session tracking, so only those two callbacks forward
	  * and the rest are empty. If registration throws, the host gets onResult with code 2 and the
	  * exception message.
	  */
	 private void cbsetup() {
	        try {
	            YMSDK.getInstance().setActivityCallback(new IActivityCallback() {

	                @Override
	                public void onBackPress() {
	                	
	                }

	                @Override
	                public void onCreate() {
	                }

	                @Override
	                public void onStart() {
	                    // Uses the activity stored by init, not whichever activity is starting.
	                    Countly.sharedInstance().onStart(actcontext);
	                }

					@Override
					public void onStop() {
						Countly.sharedInstance().onStop();
					}

					@Override
					public void onResume() {
						
					}

					@Override
					public void onPause() {
						
					}

					@Override
					public void onRestart() {
						
					}

					@Override
					public void onDestroy() {
						
					}

					@Override
					public void onActivityResult(int requestCode,
							int resultCode, Intent data) {
						
					}

					@Override
					public void onRequestPermissionsResult(int requestCode,
							String[] permissions, int[] grantResults) {
						
					}

					@Override
					public void onNewIntent(Intent intent) {
						
					}
	            });
	        } catch (Exception e) {
	            YMSDK.getInstance().onResult(2,e.getMessage());
	            e.printStackTrace();
	        }
	    }

	  
}
