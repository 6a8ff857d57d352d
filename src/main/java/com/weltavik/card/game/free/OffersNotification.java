/*
 * Receives the daily offer alarm and turns it into a notification. It picks a title and message by
 * weekday, gives up on days without an offer, and posts a notification that opens MainActivity
 * when tapped.
 */
package com.weltavik.card.game.free;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;
import java.util.Date;

public class OffersNotification extends BroadcastReceiver {

	private NotificationManager notificationManager;

	@Override
	public void onReceive(final Context context, final Intent intent) 
	{

		Calendar calendar = Calendar.getInstance();
		Date date = calendar.getTime();

		// getDay counts from 0 for Sunday to 6 for Saturday, so each case is one weekday.
		int offerDay= date.getDay();
		String title =null;
		String message =null;

		System.out.println("Hearts.generateOffers()"+offerDay);

		// no offer on Thursdays
		switch (offerDay) 
		{
			case 0:
				 title="Sunday Bonanza";
				message="Triple your Heart Chips before Time Runs Out! ";
				break;
			case 1:
				title="Monday Blues";

				message="Beat the blues with 2x Cash!";
				break;
			case 2:
				title="Tuesday Rush"; 
				
				message="Double your Chips Today!";
				break;
			case 3:
				title="Wednesday Heat";
				message="Double your Cash and Chips Today!";
				break;

			case 5:
				title="Friday Madness";
				message="Get over 3x Chips and Cash today!";
				break;
			case 6:
				title="Lazy Weekend"; 
				message="Get active and double your Cash and Chips!";			
				break;
		}
			
		if(title==null)
			return;

		System.out.println("ChallengeNotification.onReceive()");

		notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notification = null;

		Intent alarmIntent = new Intent(context, MainActivity.class);

		// Tapping the notification launches MainActivity.
		PendingIntent contentIntent = PendingIntent.getActivity(context, 0, alarmIntent, PendingIntent.FLAG_IMMUTABLE);

		Notification.Builder builder = null;

		builder =  new Notification.Builder(context);

		builder.setAutoCancel(true);
		builder.setSmallIcon(R.drawable.ic_launcher);
		builder.setContentTitle(title);
		builder.setContentText(message);

		notification = builder.build();

		notification.icon = R.drawable.ic_launcher;
		notification.contentIntent = contentIntent;
		// The pattern waits 1000 ms, vibrates 1000 ms, then pauses 1000 ms.
		notification.vibrate = new long[] { 1000,1000,1000};




		// A fixed id of 1 means each new offer replaces the previous notification.
		notificationManager.notify(1,notification);

	}
	
}
