package com.tencent.android.tpush;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

/**
 * Stand-in for a pushed notification; doNotify shows it through the NotificationManager.
 */
public class XGNotifaction {

	private final Context context;
	private final String title;
	private final String content;
	private final String customContent;

	public XGNotifaction(Context context, String title, String content, String customContent) {
		this.context = context;
		this.title = title;
		this.content = content;
		this.customContent = customContent;
	}

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}

	public String getCustomContent() {
		return customContent;
	}

	public void doNotify() {
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification.Builder builder;
		if (Build.VERSION.SDK_INT >= 26) {
			manager.createNotificationChannel(new NotificationChannel("xg", "push", NotificationManager.IMPORTANCE_DEFAULT));
			builder = new Notification.Builder(context, "xg");
		} else {
			builder = new Notification.Builder(context);
		}
		builder.setSmallIcon(android.R.drawable.stat_notify_chat).setContentTitle(title).setContentText(content);
		manager.notify(title.hashCode(), builder.build());
	}

	@Override
	public String toString() {
		return "XGNotifaction[" + title + ", " + content + ", " + customContent + "]";
	}
}
