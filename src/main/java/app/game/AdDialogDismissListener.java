/*
 * Handles a click on an Android dialog button by dismissing the alert dialog returned by
 * UnityAds.getAlertDialog(), whichever button was pressed.
 */
package app.game;

import android.content.DialogInterface;

import com.unity3d.ads.android.UnityAds;

public final class AdDialogDismissListener implements DialogInterface.OnClickListener
{
    private UnityAds ads;

    public AdDialogDismissListener(UnityAds ads)
    {
        this.ads = ads;
    }

    public final void onClick(DialogInterface d, int which)
    {
        UnityAds.getAlertDialog().dismiss();
    }
}
