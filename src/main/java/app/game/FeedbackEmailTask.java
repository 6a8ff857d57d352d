/*
 * Opens a chooser for sending a feedback email to a fixed address, with the app's version name
 * appended to the subject line.
 */
package app.game;

import android.content.Intent;
import android.content.pm.PackageManager;

import com.weltavik.card.game.free.MainActivity;

public final class FeedbackEmailTask implements java.lang.Runnable
{
    private MainActivity activity;
    
    public FeedbackEmailTask(final MainActivity activity) {
        this.activity = activity;
    }
    
    public final void run() {
        final Intent intent = new Intent("android.intent.action.SEND");
        String versionName = "";
        // If the package lookup fails, the stack trace is printed and the version stays empty, so
        // the subject carries only the fixed text.
        try {
            versionName = this.activity.getPackageManager().getPackageInfo(this.activity.getPackageName(), 0).versionName;
        }
        catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        intent.setType("plain/text");
        intent.putExtra("android.intent.extra.EMAIL", new String[] { "feedback@mail.example" });
        intent.putExtra("android.intent.extra.SUBJECT", "Hearts Casino Feedback" + versionName);
        this.activity.startActivity(Intent.createChooser(intent, "Send mail..."));
    }
}
