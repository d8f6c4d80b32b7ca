package shared;

import android.telecom.CallAudioState;
import android.telecom.VideoProfile;
import android.view.View;
import android.widget.TextView;

import prisario.screens.activities.CallActivity;

/**
 * The call screen's buttons: 0 keypad, 1 key back, 2 background, 3 accept, 4/5 decline, 6 hold,
 * 7 speaker, 8 mute.
 */
public class CallClickListener implements View.OnClickListener {

    public final CallActivity a;
    public final int i;

    public CallClickListener(CallActivity a, int i) {
        this.a = a;
        this.i = i;
    }

    @Override
    public void onClick(View v) {
        switch (i) {
            case 0:
                a.isKeypadShown = !a.isKeypadShown;
                a.binding.rlKeypad.setVisibility(a.isKeypadShown ? View.VISIBLE : View.GONE);
                break;
            case 1:
                CharSequence digits = a.binding.number.getText();
                if (digits.length() > 0) a.binding.number.setText(digits.subSequence(0, digits.length() - 1));
                break;
            case 2:
                a.isKeypadShown = false;
                a.binding.rlKeypad.setVisibility(View.GONE);
                break;
            case 3:
                a.call.answer(VideoProfile.STATE_AUDIO_ONLY);
                break;
            case 4:
            case 5:
                a.endCall();
                break;
            case 6:
                a.isHeld = !a.isHeld;
                if (a.isHeld) a.call.hold(); else a.call.unhold();
                colour(a.binding.hold, a.isHeld);
                break;
            case 7:
                a.isSpeakerOn = !a.isSpeakerOn;
                a.callService.setAudioRoute(a.isSpeakerOn ? CallAudioState.ROUTE_SPEAKER : CallAudioState.ROUTE_WIRED_OR_EARPIECE);
                colour(a.binding.speaker, a.isSpeakerOn);
                break;
            case 8:
                boolean muted = !a.callService.getCallAudioState().isMuted();
                a.callService.setMuted(muted);
                colour(a.binding.mute, muted);
                break;
        }
    }

    private void colour(TextView button, boolean on) {
        button.setTextColor(on ? a.blueColor : a.whiteColor);
    }
}
