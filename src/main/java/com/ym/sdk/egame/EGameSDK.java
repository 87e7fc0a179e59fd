/*
 * Drives the EgamePay payment library through a lazily created singleton. init takes the host's
 * activity and initializes the library on its UI thread; exit, moreGame, aboutInfo and pay all use
 * that stored activity, so init must come first. pay moves to the UI thread, and dianxinpay maps
 * the game's index to a pay index, builds alias and name parameters and reports the outcome
 * through the host's onResult.
 */
package com.ym.sdk.egame;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;

import cn.egame.terminal.paysdk.EgameExitListener;
import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import com.ym.sdk.YMSDK;

import java.util.HashMap;
import java.util.Map;

public class EGameSDK {
	private static EGameSDK instance;

	private EGameSDK() {

	}

	public static EGameSDK getInstance() {
		if (instance == null)
			instance = new EGameSDK();
		return instance;
	}

	public void init() {
		mainactref = YMSDK.getInstance().getContext();
		mainactref.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				EgamePay.init(mainactref);
			}
		});

	}

	public void exit(){
		// Finishes the activity only when the library's listener confirms exit; cancel leaves the
		// game running.
		EgamePay.exit(mainactref, new EgameExitListener() {
			
			@Override
			public void exit() {
				mainactref.finish();
			}
			
			@Override
			public void cancel() {
			}
		});
	}
    /**
     * Asks for confirmation: confirming finishes the host activity and then ends the process with
     * System.exit, while cancelling only closes the dialog.
     */
    private void ExitDemo()
    {
        AlertDialog.Builder builder=new AlertDialog.Builder(YMSDK.getInstance().getContext());
        builder.setTitle("温馨提示");
        builder.setMessage("您确认要退出游戏吗？");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
        		YMSDK.getInstance().getContext().finish();
				System.exit(0);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

	public void aboutInfo() {
		Log.e("edlog", "电信关于信息");
		mainactref.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				new AlertDialog.Builder(mainactref).setTitle("关于信息")
						.setItems(new String[] { "免责声明：本游戏版权归样板工作室所有，游戏中的文字、图片等内容均为游戏版权所有者的个人态度或立场，炫彩互动（中国电信）对此不承担任何法律责任。" }, null)
						.setNegativeButton("确定", null).show();
			}
		});
	}
	
	public void moreGame(){
		EgamePay.moreGame(mainactref);
	}

	public void SendEvent(String where_sdk,String event,String params){
		return ;
	}
	
	private Activity mainactref ;
	    /**
	     * Chains two lookups, so game index "1" gives pay index "7", alias "TOOL7" and the product
	     * name for "7" with a fixed prefix. An unknown index makes HashMap.get return null for the
	     * pay index, the alias and the name.
	     */
	    public void dianxinpay(final String gameIndex){
	    	Log.d("edlog","gameindex is "+gameIndex);
			final String egamePayIndex = GameIDPayIDMap.GetEgamePayIndex.get(gameIndex);
			Log.d("edlog","egamepayindex is "+egamePayIndex);
				HashMap<String, String> payParams = new HashMap<String, String>();
				String alias = EGamePayCodeMap.AliasNameMap.get(egamePayIndex);
				payParams.put("toolsAlias", alias);
				String productname = EGamePayCodeMap.ProductNameMap.get(egamePayIndex);
				payParams.put("toolsName", "购买"+productname);
				Log.e("edlog", "index=" + egamePayIndex + ",productname="+ productname + "alias:   "+alias);
				
				// Success reports code 6; failure and cancel both report code 7 and differ only in
				// the message.
				EgamePay.pay(mainactref, payParams, new EgamePayListener() {
					
					@Override
					public void paySuccess(Map<String, String> params) {
						Log.e("edlog", "电信支付成功");
						YMSDK.getInstance().onResult(6, "下发道具成功");
					}
					
					@Override
					public void payFailed(Map<String, String> params, int errorInt) {
						Log.e("edlog", "电信支付失败，错误码=" + errorInt);
						YMSDK.getInstance().onResult(7, "下发道具失败");
					}
					
					@Override
					public void payCancel(Map<String, String> params) {
						Log.e("edlog", "电信支付取消");
						YMSDK.getInstance().onResult(7, "取消获得道具");
					}
				});
	}
	    /**
	     * Posts dianxinpay to the UI thread, so it runs there whichever thread calls pay.
	     */
	    public void pay(final String payindex){
	    	mainactref.runOnUiThread(new Runnable() {
	    		
				@Override
				public void run() {
					dianxinpay(payindex);
				}
			});
	    }
}
