/*
 * Holds the call screen's views as final fields that the constructor sets once, so no view can be
 * swapped after binding; the activity and ActivityRunnable reach them through the binding.
 */
package shared;

import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import prisario.screens.sensor.SmoothView;
import prisario.screens.utils.MyTextView;

/**
 * The views of activity_call.
 */
public class ActivityCallBinding {

    public final RelativeLayout root;
    /**
     * Dial-pad keys 0 to 9 plus star and hash, each a MyTextView whose text is the key.
     */
    public final MyTextView asterisk, hash, x0, x1, x2, x3, x4, x5, x6, x7, x8, x9;
    /**
     * status shows the running duration that ActivityRunnable writes each second.
     */
    public final AppCompatTextView hold, mute, nameOrNumber, number, speaker, status;
    public final LinearLayoutCompat incLL, outLL, rlKeypad;
    public final AppCompatImageView incomingAccept, incomingDecline, keyBack, keypad, outgoingDecline;
    /**
     * Background picture view, cropped to fill the screen.
     */
    public final SmoothView smoothView;

    /**
     * Parameters follow alphabetical order, not field order, and many share a type, so a
     * misordered call still compiles and silently binds the wrong view, for example x1 and x2.
     */
    public ActivityCallBinding(RelativeLayout root, MyTextView asterisk, MyTextView hash, AppCompatTextView hold,
            LinearLayoutCompat incLL, AppCompatImageView incomingAccept, AppCompatImageView incomingDecline,
            AppCompatImageView keyBack, AppCompatImageView keypad, AppCompatTextView mute,
            AppCompatTextView nameOrNumber, AppCompatTextView number, LinearLayoutCompat outLL,
            AppCompatImageView outgoingDecline, LinearLayoutCompat rlKeypad, SmoothView smoothView,
            AppCompatTextView speaker, AppCompatTextView status, MyTextView x0, MyTextView x1,
            MyTextView x2, MyTextView x3, MyTextView x4, MyTextView x5, MyTextView x6,
            MyTextView x7, MyTextView x8, MyTextView x9) {
        this.root = root;
        this.asterisk = asterisk;
        this.hash = hash;
        this.hold = hold;
        this.incLL = incLL;
        this.incomingAccept = incomingAccept;
        this.incomingDecline = incomingDecline;
        this.keyBack = keyBack;
        this.keypad = keypad;
        this.mute = mute;
        this.nameOrNumber = nameOrNumber;
        this.number = number;
        this.outLL = outLL;
        this.outgoingDecline = outgoingDecline;
        this.rlKeypad = rlKeypad;
        this.smoothView = smoothView;
        this.speaker = speaker;
        this.status = status;
        this.x0 = x0;
        this.x1 = x1;
        this.x2 = x2;
        this.x3 = x3;
        this.x4 = x4;
        this.x5 = x5;
        this.x6 = x6;
        this.x7 = x7;
        this.x8 = x8;
        this.x9 = x9;
    }
}
