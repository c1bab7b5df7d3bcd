/*
 * Justifies a TextView by turning each inner space on every line but the last into a transparent
 * ImageSpan stretched so the line fills the view width. The work is posted to run later because
 * the line count, width and Layout are available only once the view has been laid out.
 * spacePositionInEnds marks the spaces at a line's edges, which get zero width.
 */
package com.renrenor.dnc_customer_ticket.Static_Files;

import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ImageSpan;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public class TextJustification {
    public static void justify(final TextView textView) {

        final AtomicBoolean isJustify = new AtomicBoolean(false);

        final String textString = textView.getText().toString();

        final TextPaint textPaint = textView.getPaint();

        final CharSequence text = textView.getText();

        // reuse the existing spans when the text already carries them
        final Spannable spannableString = text instanceof Spannable ? (Spannable) text : new SpannableString(textString);

        textView.post(new Runnable() {

            @Override

            public void run() {

                if (!isJustify.get()) {

                    final int lineCount = textView.getLineCount();

                    final int textViewWidth = textView.getWidth();

                    for (int i = 0; i < lineCount; i++) {

                        final int lineStart = textView.getLayout().getLineStart(i);
                        final int lineEnd = textView.getLayout().getLineEnd(i);
                        // Layout offsets index the original text, which has the same length as
                        // spannableString, so lineStart + j addresses the same character in both.
                        String lineString = textString.substring(lineStart, lineEnd);

                        // the last line is left as it is
                        if (i == lineCount - 1) {

                            break;
                        }

                        final String trimSpaceText = lineString.trim();
                        final String removeSpaceText = lineString.replaceAll(" ", "");

                        final float removeSpaceWidth = textPaint.measureText(removeSpaceText);
                        float spaceCount = trimSpaceText.length() - removeSpaceText.length();
                        // trim leaves edge spaces out of the count, so only inner spaces share the
                        // gap. A 300px view with 240px of non-space glyphs and 3 inner spaces
                        // gives 20px each, cast to int below. With no inner spaces the division
                        // gives Infinity or NaN, but no space uses it.
                        final float eachSpaceWidth = (textViewWidth - removeSpaceWidth) / spaceCount;

                        Set<Integer> endSpacePosition = spacePositionInEnds(lineString);

                        for (int j = 0; j < lineString.length(); j++) {

                            char c = lineString.charAt(j);
                            ColorDrawable colorDrawable = new ColorDrawable(0x00FFFFFF);

                        if (c == ' ') {
                            if (endSpacePosition.contains(j)) {
                                // Leading and trailing spaces, including the one a wrap leaves at
                                // a line's end, collapse to zero width so they take no room.
                                colorDrawable.setBounds(0, 0, 0, 0);
                            } else {
                                colorDrawable.setBounds(0, 0, (int) (eachSpaceWidth), 0);
                            }
                            ImageSpan imageSpan = new ImageSpan(colorDrawable);
                            spannableString.setSpan(imageSpan, lineStart + j, lineStart + j + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        }
                    }

                    // Setting the text again applies the spans; when the original text was already
                    // Spannable, the spans were added to that same object.
                    textView.setText(spannableString);

                    isJustify.set(true);

                }

            }

        });
    }

    private static Set<Integer> spacePositionInEnds(String lineString) {
        Set<Integer> spacePosition = new HashSet<>();
        for (int i = 0; i < lineString.length(); i++) {
            if (lineString.charAt(i) == ' ') {
                spacePosition.add(i);
            } else {
                break;
            }
        }

        // A line made only of spaces returns here, since every index is already in the set.
        if (spacePosition.size() == lineString.length()) {
            return spacePosition;
        }

        // The scan stops at i > 0 because index 0 was settled by the leading scan. "  ab c  "
        // yields {0, 1, 6, 7}, leaving the space at 4 to be stretched.
        for (int i = lineString.length() - 1; i > 0; i--) {
            if (lineString.charAt(i) == ' ') {
                spacePosition.add(i);
            } else {
                break;
            }
        }
        return spacePosition;
    }
}
