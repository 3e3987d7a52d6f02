/*
 * Builds the bodies of the four extra panels by tag and handles the compass's sensor listening.
 * The view asks name for a panel's bar title and create for its contents; both switch on the same
 * tags, and any other tag counts as the compass. compass registers this object for accelerometer
 * and magnetic-field updates and keeps its two text views in fields that onSensorChanged rewrites,
 * so close must run whenever the panels go away or the sensors keep reporting. Every text view
 * takes the colour given at construction.
 */
package org.obverix.edgescreenapps.edgeService;

import android.Manifest;
import android.content.ContentUris;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.net.Uri;
import android.provider.CalendarContract;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.mariuszgromada.math.mxparser.Expression;

import org.obverix.edgescreenapps.R;

/**
 * The panels besides the collections that the panel manager switches on, by their tags: music,
 * calculator, calendar and compass.
 */
class ExtraPanels implements SensorEventListener {
    private static final String[] DIRECTIONS = {"N", "NE", "E", "SE", "S", "SW", "W", "NW"};
    private final Context context;
    private final int textColor;
    private SensorManager sensorManager;
    /**
     * Latest copies of each sensor's readings; a heading needs both. close does not clear them, so
     * a reopened compass can draw from the old pair until fresh readings arrive.
     */
    private float[] gravity, geomagnetic;
    private TextView heading, needle;

    ExtraPanels(Context context, int textColor) {
        this.context = context;
        this.textColor = textColor;
    }

    /**
     * Bar title for a panel tag; any tag besides the first three, COMPASS included, gets the
     * compass name.
     */
    static int name(String tag) {
        switch (tag) {
            case "MUSIC": return R.string.name_panel_music;
            case "CACULATOR": return R.string.name_panel_caculator;
            case "CALENDAR": return R.string.name_panel_calendar;
            default: return R.string.name_panel_compass;
        }
    }

    View create(String tag) {
        switch (tag) {
            case "MUSIC": return music();
            case "CACULATOR": return calculator();
            case "CALENDAR": return calendar();
            default: return compass();
        }
    }

    /** The compass stops listening when the panels close. */
    void close() {
        // One unregister stops both sensors, and clearing the manager makes a second close do
        // nothing.
        if (sensorManager != null) sensorManager.unregisterListener(this);
        sensorManager = null;
    }

    private TextView text(String value, float size) {
        TextView text = new TextView(context);
        text.setText(value);
        text.setTextSize(size);
        text.setTextColor(textColor);
        text.setGravity(Gravity.CENTER);
        return text;
    }

    private LinearLayout column() {
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        return column;
    }

    /** Previous, play, pause and next, for the app that is playing. */
    private View music() {
        LinearLayout row = new LinearLayout(context);
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int[] keys = {KeyEvent.KEYCODE_MEDIA_PREVIOUS, KeyEvent.KEYCODE_MEDIA_PLAY, KeyEvent.KEYCODE_MEDIA_PAUSE, KeyEvent.KEYCODE_MEDIA_NEXT};
        int[] icons = {android.R.drawable.ic_media_previous, android.R.drawable.ic_media_play, android.R.drawable.ic_media_pause, android.R.drawable.ic_media_next};
        int[] names = {R.string.music_previous, R.string.music_play, R.string.music_pause, R.string.music_next};
        for (int i = 0; i < keys.length; i++) {
            int key = keys[i];
            ImageButton button = new ImageButton(context);
            button.setImageResource(icons[i]);
            button.setContentDescription(context.getString(names[i]));
            button.setOnClickListener(v -> {
                // Each press is sent as a key-down then a key-up of the same code, so the app
                // playing media sees one whole key press.
                audio.dispatchMediaKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
                audio.dispatchMediaKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
            });
            row.addView(button);
        }
        return row;
    }

    /** Keys write an expression; = works it out with mXparser, C clears it, ← takes back a key. */
    private View calculator() {
        LinearLayout panel = column();
        // The display is both input and result: keys append to it, and = replaces it with the
        // answer, so further keys extend that answer.
        TextView display = text("", 22);
        display.setGravity(Gravity.END);
        panel.addView(display, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        GridLayout keys = new GridLayout(context);
        keys.setColumnCount(4);
        for (String key : new String[]{"C", "(", ")", "/", "7", "8", "9", "*", "4", "5", "6", "-", "1", "2", "3", "+", "0", ".", "←", "="}) {
            Button button = new Button(context);
            button.setText(key);
            button.setOnClickListener(v -> {
                String shown = display.getText().toString();
                // ← drops the last character and leaves an empty display empty; = hands the whole
                // text to mXparser.
                if (key.equals("C")) display.setText("");
                else if (key.equals("←")) display.setText(shown.isEmpty() ? "" : shown.substring(0, shown.length() - 1));
                else if (key.equals("=")) display.setText(result(new Expression(shown).calculate()));
                else display.append(key);
            });
            keys.addView(button);
        }
        panel.addView(keys);
        return panel;
    }

    private String result(double value) {
        if (Double.isNaN(value)) return context.getString(R.string.calculator_error);
        // A NaN, which mXparser returns for an expression such as "3+", shows the error text.
        // Whole finite results drop the decimal part: 6/3 gives 2.0, shown as "2", while 1/3 keeps
        // String.valueOf's digits.
        return value == Math.rint(value) && !Double.isInfinite(value) ? String.valueOf((long) value) : String.valueOf(value);
    }

    /** This month with today marked; below it today's events, where the calendar may be read. */
    private View calendar() {
        LinearLayout panel = column();
        Calendar today = Calendar.getInstance();
        panel.addView(text(new SimpleDateFormat("LLLL yyyy", Locale.getDefault()).format(today.getTime()), 16));
        GridLayout month = new GridLayout(context);
        month.setColumnCount(7);
        Calendar day = (Calendar) today.clone();
        day.set(Calendar.DAY_OF_MONTH, 1);
        // Blank cells put day 1 under its weekday, counted from the locale's first day of the
        // week. A month starting on Wednesday (4) with weeks from Sunday (1) gets (4 − 1 + 7) % 7
        // = 3 blanks, or 2 with weeks from Monday.
        for (int blank = (day.get(Calendar.DAY_OF_WEEK) - day.getFirstDayOfWeek() + 7) % 7; blank > 0; blank--) month.addView(text("", 13));
        for (int date = 1; date <= day.getActualMaximum(Calendar.DAY_OF_MONTH); date++) {
            TextView number = text(String.valueOf(date), 13);
            number.setMinWidth((int) (32 * context.getResources().getDisplayMetrics().density));
            if (date == today.get(Calendar.DAY_OF_MONTH)) number.setBackgroundColor(ContextCompat.getColor(context, R.color.designer_news_link_highlight));
            month.addView(number);
        }
        panel.addView(month);
        // Without calendar permission the panel ends at the month grid and no query runs.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED) return panel;
        day = (Calendar) today.clone();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        Uri.Builder range = CalendarContract.Instances.CONTENT_URI.buildUpon();
        ContentUris.appendId(range, day.getTimeInMillis());
        // The two appended ids are the start and end of the window, today's midnight plus 24 hours
        // in milliseconds. Each instance of a recurring event inside it comes back as its own row.
        ContentUris.appendId(range, day.getTimeInMillis() + 24 * 60 * 60 * 1000L);
        // Columns are read by position (0 title, 1 begin, 2 all-day), rows come sorted by begin,
        // and try-with-resources closes the cursor.
        try (Cursor events = context.getContentResolver().query(range.build(), new String[]{CalendarContract.Instances.TITLE,
                CalendarContract.Instances.BEGIN, CalendarContract.Instances.ALL_DAY}, null, null, CalendarContract.Instances.BEGIN)) {
            DateFormat time = DateFormat.getTimeInstance(DateFormat.SHORT);
            while (events != null && events.moveToNext()) {
                // All-day events show only their title; the others get their start time in the
                // short local format in front, for example "9:30 AM  Meeting".
                String when = events.getInt(2) == 1 ? "" : time.format(events.getLong(1)) + "  ";
                TextView event = text(when + events.getString(0), 13);
                event.setGravity(Gravity.START);
                panel.addView(event);
            }
        }
        return panel;
    }

    /** The heading from the accelerometer and the magnetic field: degrees, direction, and a needle to the north. */
    private View compass() {
        LinearLayout panel = column();
        needle = text("↑", 32);
        heading = text("–", 18);
        panel.addView(needle);
        panel.addView(heading);
        // The manager is kept so close can unregister. A device lacking either sensor never gets
        // both readings, so the heading stays a dash.
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        for (int type : new int[]{Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD}) {
            Sensor sensor = sensorManager.getDefaultSensor(type);
            if (sensor != null) sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
        }
        return panel;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Only the two registered types arrive, so anything not from the accelerometer is the
        // magnetic field. The values are cloned because the event's array may be reused.
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) gravity = event.values.clone();
        else geomagnetic = event.values.clone();
        float[] rotation = new float[9], orientation = new float[3];
        // getRotationMatrix returns false when the readings give no rotation, as in free fall; the
        // last heading then stays.
        if (gravity == null || geomagnetic == null || !SensorManager.getRotationMatrix(rotation, null, gravity, geomagnetic)) return;
        SensorManager.getOrientation(rotation, orientation);
        // Azimuth comes in radians from −π to π. Adding 360 and taking % 360 gives 0–360; the
        // second % 360 folds 359.6, which rounds to 360, back to 0.
        long degrees = Math.round((Math.toDegrees(orientation[0]) + 360) % 360) % 360;
        // Adding 22 before dividing by 45 rounds to the nearest point, and % 8 wraps back to N. So
        // 350 gives 372 / 45 = 8, which is N; 23 gives 1, NE; 22 gives 0, N.
        heading.setText(degrees + "° " + DIRECTIONS[(int) ((degrees + 22) / 45 % 8)]);
        // Turning the arrow by minus the heading keeps it on north: facing east (90) it turns 90
        // degrees counter-clockwise.
        needle.setRotation(-degrees);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
