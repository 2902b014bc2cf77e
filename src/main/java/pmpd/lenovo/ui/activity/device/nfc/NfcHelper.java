/*
 * Covers the card's NFC path: checking for an adapter, routing tag discovery to the activity in
 * front, building the card as a vCard NDEF message and writing it to a tag. bindNfc must be called
 * while the activity is resumed. The message from getNoteAsContact is what writeTag takes.
 * writeTag tries an already NDEF-formatted tag first and formats a blank one only when that is not
 * possible.
 */
package pmpd.lenovo.ui.activity.device.nfc;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.Ndef;
import android.nfc.tech.NdefFormatable;
import android.nfc.tech.TagTechnology;
import android.text.TextUtils;

import java.nio.charset.Charset;

/** NFC of the business card: foreground dispatch of tags and writing the card as a vCard record. */
public class NfcHelper {

    public static boolean isSupportNfc(Activity activity) {
        return NfcAdapter.getDefaultAdapter(activity) != null;
    }

    /** Sends discovered NDEF tags to this activity (onNewIntent) while it is in front. */
    public static void bindNfc(Activity activity) {
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(activity);
        // A missing or switched-off adapter returns silently, so no dispatch is set up and the
        // caller gets no signal.
        if (adapter == null || !adapter.isEnabled()) {
            return;
        }
        // SINGLE_TOP lets the tag intent reach the running instance through onNewIntent instead of
        // starting a second copy.
        Intent intent = new Intent(activity, activity.getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Mutable, so the system can add the tag extras to the intent when it fires.
        PendingIntent pendingIntent = PendingIntent.getActivity(activity, 0, intent, PendingIntent.FLAG_MUTABLE);
        IntentFilter[] filters = {new IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED)};
        // Each inner array is a set of technologies that must all match, so two one-item arrays
        // accept a tag that is either Ndef or NdefFormatable.
        String[][] techs = {{Ndef.class.getName()}, {NdefFormatable.class.getName()}};
        adapter.enableForegroundDispatch(activity, pendingIntent, filters, techs);
    }

    /** The card as one vCard 3.0 record; null when it has no name. */
    public static NdefMessage getNoteAsContact(String name, String phone, String email, String company, String address, String web) {
        // A null or empty name yields null instead of a message, so callers must check before
        // writing.
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        StringBuilder sb = new StringBuilder("BEGIN:VCARD\nVERSION:3.0\n");
        sb.append("FN:").append(name).append('\n');
        // Empty or null fields add no line. For example, name "Ann" with only phone "123" gives
        // BEGIN, VERSION, FN:Ann, TEL:123, END. Values are appended as given, without escaping.
        line(sb, "TEL:", phone);
        line(sb, "EMAIL:", email);
        line(sb, "ORG:", company);
        line(sb, "ADR:", address);
        line(sb, "URL:", web);
        sb.append("END:VCARD");
        NdefRecord record = NdefRecord.createMime("text/vcard", sb.toString().getBytes(Charset.forName("UTF-8")));
        return new NdefMessage(new NdefRecord[]{record});
    }

    private static void line(StringBuilder sb, String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            sb.append(key).append(value).append('\n');
        }
    }

    /** Writes the message to an NDEF tag, formatting it first when it is blank. */
    public static boolean writeTag(NdefMessage message, Tag tag) {
        Ndef ndef = null;
        NdefFormatable format = null;
        try {
            ndef = Ndef.get(tag);
            if (ndef != null) {
                ndef.connect();
                // A read-only tag, or an encoded message larger than the tag's capacity, gives
                // false after closing, without writing.
                if (!ndef.isWritable() || ndef.getMaxSize() < message.toByteArray().length) {
                    ndef.close();
                    return false;
                }
                ndef.writeNdefMessage(message);
                ndef.close();
                return true;
            }
            // Reached only when the tag exposes no Ndef technology; formatting writes the message
            // in the same step.
            format = NdefFormatable.get(tag);
            if (format != null) {
                format.connect();
                format.format(message);
                format.close();
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            closeQuietly(ndef);
            closeQuietly(format);
        }
        // Also reached when the tag supports neither technology.
        return false;
    }

    /**
     * Errors from close are swallowed, so the cleanup in writeTag's catch cannot throw a second
     * exception.
     */
    private static void closeQuietly(TagTechnology tech) {
        if (tech == null) {
            return;
        }
        try {
            tech.close();
        } catch (Exception ignored) {
        }
    }
}
