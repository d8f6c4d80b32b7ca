/*
 * Holds references to the call-details layout's views so CallDetailActivity and
 * DetailClickListener can reach them as plain public fields; the constructor only stores each
 * argument, with no lookup or checks.
 */
package core;

import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

/**
 * The views of activity_call_detail that CallDetailActivity uses.
 */
public class CallDetailBinding {

    /**
     * Root of the layout is a ScrollView, so the whole details screen scrolls as one.
     */
    public ScrollView rootView;
    public RelativeLayout ad;
    /**
     * Text buttons; DetailClickListener case 5 switches blockNumber's label between Block and
     * Unblock.
     */
    public AppCompatTextView addEdit, blockNumber, contact, copy, delete, email, favorite, number, share, whatsapp;
    public AppCompatImageView call, dp, sms;
    public LinearLayoutCompat logDialog, logs;

    /**
     * Arguments are positional and many share a type, so passing two in the wrong order still
     * compiles and silently swaps views.
     */
    public CallDetailBinding(ScrollView rootView, RelativeLayout ad, AppCompatTextView addEdit,
                             AppCompatTextView blockNumber, AppCompatImageView call, AppCompatTextView contact,
                             AppCompatTextView copy, AppCompatTextView delete, AppCompatImageView dp,
                             AppCompatTextView email, AppCompatTextView favorite, LinearLayoutCompat logDialog,
                             LinearLayoutCompat logs, AppCompatTextView number, AppCompatTextView share,
                             AppCompatImageView sms, AppCompatTextView whatsapp) {
        this.rootView = rootView;
        this.ad = ad;
        this.addEdit = addEdit;
        this.blockNumber = blockNumber;
        this.call = call;
        this.contact = contact;
        this.copy = copy;
        this.delete = delete;
        this.dp = dp;
        this.email = email;
        this.favorite = favorite;
        this.logDialog = logDialog;
        this.logs = logs;
        this.number = number;
        this.share = share;
        this.sms = sms;
        this.whatsapp = whatsapp;
    }
}
