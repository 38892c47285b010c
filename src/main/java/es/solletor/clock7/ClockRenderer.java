/*
 * Paints a clock face onto a canvas on each draw call. It draws a background chosen by preference
 * or decoded from a stored Base64 image, a tinted clock plate, and the time in 24-hour or 12-hour
 * form. It also draws a battery temperature, a weather icon, the weekday, the date and, when
 * enabled, a battery percentage. Positions and text sizes come from the canvas size and from the
 * clock size, text size and margin preferences. Broadcast receivers that draw registers write the
 * temperature and battery fields, and each frame paints whatever those fields hold at that moment.
 */
package es.solletor.clock7;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.text.format.DateUtils;
import android.text.format.Time;
import android.util.Base64;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class ClockRenderer {
	/**
	 * Written by the temperature receiver; the text stays null until the first delivery.
	 */
	float temperature;
	String temperatureText;
	/**
	 * Percentage written by the battery receiver; it is -1 when the broadcast lacks usable extras
	 * and 0 before any delivery.
	 */
	int batteryLevel;
	private int weatherIconWidth;
	private int weatherIconHeight;
	private int canvasWidth;
	private int canvasHeight;
	private int backgroundWidth;
	private int backgroundHeight;
	private Bitmap background;
	private int clockBackWidth;
	private int clockBackHeight;
	private Bitmap clockBack;
	private Bitmap weatherIcon;
	/**
	 * Indexed by the wallpaper number preference when that number differs from the custom index.
	 */
	int[] backgroundIds = { R.drawable.back, R.drawable.back1, R.drawable.back2,
			R.drawable.back3, R.drawable.back4, R.drawable.back5,
			R.drawable.back6, R.drawable.back7, R.drawable.back8};
	Context context;
	Paint textPaint;
	Paint bitmapPaint;
	Paint iconPaint;
	protected BitmapFactory.Options options;
	private BroadcastReceiver temperatureReceiver = new TemperatureReceiver(
			this);
	IntentFilter batteryFilter;
	NetworkInfo networkInfo;
	TelephonyManager telephonyManager;
	WifiManager wifiManager;
	WifiInfo wifiInfo;
	/**
	 * Text is centered with a black shadow, and the two bitmap paints get their tint filters in
	 * draw. The system services are looked up once here.
	 */
	public ClockRenderer(Context context) {
		this.context = context;
		options = new BitmapFactory.Options();

		textPaint = new Paint();
		textPaint.setTextAlign(Paint.Align.CENTER);
		textPaint.setAntiAlias(true);
		textPaint.setFilterBitmap(true);
		textPaint.setDither(true);
		textPaint.setAntiAlias(true);
		textPaint.setShadowLayer(8f, 5.0f, 5.0f, Color.BLACK);

		bitmapPaint = new Paint();
		bitmapPaint.setAntiAlias(true);
		bitmapPaint.setFilterBitmap(true);
		bitmapPaint.setDither(true);
		bitmapPaint.setAntiAlias(true);

		iconPaint = new Paint();
		iconPaint.setAntiAlias(true);
		iconPaint.setFilterBitmap(true);
		iconPaint.setDither(true);
		iconPaint.setAntiAlias(true);

		batteryFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
		networkInfo = ((ConnectivityManager) this.context
				.getSystemService(Context.CONNECTIVITY_SERVICE))
				.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		telephonyManager = (TelephonyManager) this.context
				.getSystemService(Context.TELEPHONY_SERVICE);
		wifiManager = (WifiManager) this.context
				.getSystemService(Context.WIFI_SERVICE);
		wifiInfo = wifiManager.getConnectionInfo();

	}

	/**
	 * Reads the resource's size without decoding pixels and subsamples when the image is wider
	 * than the last canvas width. It then stretches the decoded image to exactly width by height.
	 * For example, a 2160-wide image on a 1080-wide canvas gets sample size round(2160 / 1080) =
	 * 2. The options object is shared, so each field is reset here first.
	 */
	private Bitmap loadScaledBitmap(int id, int width, int height) {
		// Density scaling is off so outWidth is measured in the resource's own pixels.
		options.inTargetDensity = 0;
		options.inScaled = false;
		options.inSampleSize = 1;
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeResource(this.context.getResources(), id, options);
		if (options.outWidth > canvasWidth) {
			options.inSampleSize = Math.round((float) options.outWidth
					/ canvasWidth);
		}
		options.inJustDecodeBounds = false;
		return Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
				this.context.getResources(), id, options), width, height, false);
	}
	
	/**
	 * Any exception while decoding is caught, and bytes that are not an image also yield null.
	 */
	private static Bitmap decodeBase64(String image) {
		Bitmap scaledBitmap = null;
		try {
			byte[] data = Base64.decode(image,
					Base64.DEFAULT);
			scaledBitmap = BitmapFactory.decodeByteArray(data, 0,
					data.length);
		} catch (Exception e) {
			e.getMessage();
		}
		return scaledBitmap;
	}

	/**
	 * The clock plate and weather icon load on the first call and stay cached at that first canvas
	 * width. The background is reloaded on every call.
	 */
	@SuppressLint({"SimpleDateFormat", "DefaultLocale"})
	public final void draw(Canvas canvas, int height, int width) {
		// Must be set before any loadScaledBitmap call, because that method reads canvasWidth.
		canvasWidth = width;
		canvasHeight = height;
		textPaint.setColor(Prefs.getTextColor(context));
		canvas.drawColor(Prefs.getTextColor(context));
		if (Prefs.getWallpaperNo(context)== Prefs.getCustomIndex(context)) {
		// A failed decode gives null, and the default background is drawn instead.
		Bitmap custom = decodeBase64(Prefs.getCustomBitmap(context));
		background = custom == null ? loadScaledBitmap(backgroundIds[0], canvas.getWidth(), canvas.getHeight())
				: Bitmap.createScaledBitmap(custom,
				canvas.getWidth(),
				canvas.getHeight(), false);
		backgroundWidth = background.getWidth();
		backgroundHeight = background.getHeight();
		} else {
			background = loadScaledBitmap(
					backgroundIds[Prefs.getWallpaperNo(context)],
					canvas.getWidth(), canvas.getHeight());
			backgroundWidth = background.getWidth();
			backgroundHeight = background.getHeight();

			}
		
		// The plate height is width / 1.9, for example 568 on a 1080-wide canvas.
		if (clockBack == null) {
			clockBack = loadScaledBitmap(
					R.drawable.clock_back, canvas.getWidth(),
					(int) (canvas.getWidth() / 1.9));
			clockBackWidth = clockBack.getWidth();
			clockBackHeight = clockBack.getHeight();
		}
		// One eighth of the width each way, for example 135 by 135 at 1080 wide.
		if (weatherIcon == null) {
			weatherIcon = loadScaledBitmap(
					R.drawable.wether, canvas.getWidth()/8,
					canvas.getWidth()/8);
			weatherIconWidth = weatherIcon.getWidth();
			weatherIconHeight = weatherIcon.getHeight();
		}

		// MULTIPLY tints each image: white pixels take the chosen color and black stays black.
		bitmapPaint.setColorFilter(new PorterDuffColorFilter(Prefs.getClockColor(context), PorterDuff.Mode.MULTIPLY));
		iconPaint.setColorFilter(new PorterDuffColorFilter(Prefs.getTextColor(context), PorterDuff.Mode.MULTIPLY));
		canvas.drawBitmap(background, width / 2 - backgroundWidth / 2, height / 2
				- backgroundHeight / 2, null);
		// Every later drawing is shifted up by height / 3.3 minus the margin; for example, height
		// 1920 and margin 100 give -581.8 + 100 = -481.8.
		canvas.translate(0, -(float) (canvas.getHeight() / 3.3) + Prefs.getMargin(context));
		canvas.drawBitmap(clockBack, width / 2 - clockBackWidth / 2, height / 2
				- clockBackHeight / 2, bitmapPaint);

		Time time;
		Calendar myC  =  Calendar.getInstance();
                time  =  new  Time(Time.getCurrentTimezone());
                time.setToNow();
		// All text sizes below share the base clockSize / 8 + textSize. For example, clock size
		// 400 and text size 60 give 110, so the time uses 110 / 2.8 ≈ 39.3.
		textPaint.setTextSize((float) ((Prefs.getClockSize(context) / 8 + Prefs.getTextSize(context)) / 2.8));
        // Shifts further down by textSize - textSize / 1.3, for example 60 - 46.2 ≈ 13.8.
        canvas.translate(0, (float) (Prefs.getTextSize(context) - Prefs.getTextSize(context)/1.3));



		// Format 1 is 24-hour; any other value draws 12-hour time and, further down, the AM/PM
		// marker.
		if (Prefs.getTimeFormat(context) == 1) {
			canvas.drawText(""+time.format("%k:%M"),
					canvas.getWidth() / 2 - (int) (canvas.getWidth() / 3.3),
					canvas.getHeight() / 2, textPaint);
		} else  {
			 SimpleDateFormat tf = new SimpleDateFormat("hh:mm");
			 canvas.drawText(""+tf.format(myC.getTime()),
						canvas.getWidth() / 2 - (int) (canvas.getWidth() / 3.2),
						canvas.getHeight() / 2, textPaint);
		}
		
		textPaint.setTextSize((float) ((Prefs.getClockSize(context) / 8 + Prefs.getTextSize(context)) / 4.0));

		// The temperature text drawn next is whatever the receiver has stored so far.
		context.registerReceiver(temperatureReceiver, batteryFilter);
		canvas.drawText(""
				+ temperatureText, canvas
				.getWidth() / 2 + (int) (canvas.getWidth() / 3.3), canvas
				.getHeight() / 2,
				textPaint);

		canvas.drawBitmap(weatherIcon, canvas.getWidth() / 2 - weatherIcon.getWidth() / 2 + Prefs.getTextSize(context) / 4, canvas.getHeight()
				/ 2 - weatherIcon.getHeight() /2 - Prefs.getTextSize(context)/5, iconPaint);
		textPaint.setTextSize((float) ((Prefs.getClockSize(context) / 8 + Prefs.getTextSize(context)) / 15.0));

		String day = null;
		int dayOfWeek = myC.get(Calendar.DAY_OF_WEEK);

		if(dayOfWeek == Calendar.MONDAY) {
                        day = "Monday";
                } else if(dayOfWeek == Calendar.TUESDAY) {
                        day = "Tuesday";
                } else if(dayOfWeek == Calendar.WEDNESDAY) {
                        day = "Wednesday";
                } else if(dayOfWeek == Calendar.THURSDAY) {
                        day = "Thursday";
                } else if(dayOfWeek == Calendar.FRIDAY) {
                        day = "Friday";
                } else if(dayOfWeek == Calendar.SATURDAY) {
                        day = "Saturday";
                } else if(dayOfWeek == Calendar.SUNDAY) {
                        day = "Sunday";
                }

		String Year = ""+myC.get(Calendar.YEAR);
                Log.e(day,Year);
		if (Prefs.getTimeFormat(context) != 1) {
			canvas.drawText(""+DateUtils.getAMPMString(myC.get(Calendar.AM_PM)).toUpperCase(),canvas.getWidth() / 2 - (int) (canvas.getWidth() / 11),
					(float) (canvas.getHeight() / 2), textPaint);
		}
		textPaint.setTextSize((float) ((Prefs.getClockSize(context) / 8 + Prefs.getTextSize(context)) / 9.0));

		canvas.drawText(""+day,canvas.getWidth() / 2 +(int)(canvas.getWidth() / 4.0),
				(float)(canvas.getHeight() / 2) - Prefs.getClockSize(context)/ 4, textPaint);

		// Day of month, abbreviated month name from %h and year, placed below center by clockSize
		// / 6.8.
		canvas.drawText(""+time.monthDay+" "+time.format("%h")+" "+time.year, canvas.getWidth()/2 - (int)(canvas.getWidth() / 3.4),(float)(canvas.getHeight() / 2) + (float) (Prefs.getClockSize(context)/ 6.8),
				textPaint);

		// Setting 0 draws the percentage. A new receiver is registered on each frame and
		// unregisters itself after one delivery, so the value drawn is whatever the field held at
		// this point.
		if (Prefs.getBatterySetting(context) == 0) {
			textPaint.setTextSize((float) ((Prefs.getClockSize(context)/ 8 + Prefs.getTextSize(context)) / 9.0));
			BatteryReceiver batteryReceiver = new BatteryReceiver(this);
			IntentFilter intentFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
			context.registerReceiver(batteryReceiver, intentFilter);
			canvas.drawText(""+ batteryLevel+"%", (float) (canvas.getWidth() / 2) + (float) (Prefs.getClockSize(context)/ 2.3),(float) (canvas.getHeight() / 2) + (float) (Prefs.getClockSize(context)/ 12),
					textPaint);
		}
	}
}
