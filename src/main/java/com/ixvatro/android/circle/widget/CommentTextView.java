/*
 * Builds a SpannableStringBuilder of up to three clickable spans (author name, optional receiver
 * name, content), each calling its own CommentOnClickListener method. LinkMovementMethod routes a
 * tap to the span under it, while a view-level long-click listener reports the whole reply. The
 * isLongClicked flag ties the two together. Long presses report nothing until setText(reply) has
 * set mReply.
 */
package com.ixvatro.android.circle.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.ixvatro.android.circle.R;
import com.ixvatro.android.circle.entity.InteractionCommentReplyList;

/**
 * One reply line, "author 回复 receiver: text". The two names and the text are tapped separately;
 * a long press reports the whole reply.
 */
public class CommentTextView extends TextView {
    /**
     * May be null; the long-press listener and every span check it before calling.
     */
    private CommentOnClickListener mListener;
    private InteractionCommentReplyList mReply;
    /**
     * Set by a long press so the tap that ends it does not also reach a span.
     */
    private boolean isLongClicked;

    public CommentTextView(Context context) {
        this(context, null);
    }

    public CommentTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // 3 dp of vertical padding, e.g. 9 px at density 3.
        int padding = (int) (3 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        // Without this movement method the ClickableSpans receive no taps.
        setMovementMethod(LinkMovementMethod.getInstance());
        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mListener == null || mReply == null) {
                    // Unconsumed, so isLongClicked is left as it was.
                    return false;
                }
                isLongClicked = mListener.commentLongOnClick(v, mReply);
                return isLongClicked;
            }
        });
    }

    public void setCommentOnClickListener(CommentOnClickListener listener) {
        this.mListener = listener;
    }

    public void setText(final InteractionCommentReplyList reply) {
        this.mReply = reply;
        int nameColor = ContextCompat.getColor(getContext(), R.color.interaction_main_color);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // A null name becomes an empty span covering no characters, which cannot be tapped.
        append(builder, nullToEmpty(reply.replayName), new NameSpan(nameColor) {
            @Override
            void onSpanClick() {
                mListener.replyOnClick(mReply);
            }
        });
        // Receiver and " 回复 " appear only with a non-empty receiver name: "Ann: hi" versus "Ann 回复
        // Bob: hi".
        if (!TextUtils.isEmpty(reply.receiveName)) {
            builder.append(" 回复 ");
            append(builder, reply.receiveName, new NameSpan(nameColor) {
                @Override
                void onSpanClick() {
                    mListener.receiveOnClick(mReply);
                }
            });
        }
        builder.append(": ");
        // The content uses the current text colour, so it looks like plain text but stays
        // tappable.
        append(builder, nullToEmpty(reply.replayContent), new NameSpan(getCurrentTextColor()) {
            @Override
            void onSpanClick() {
                mListener.childContentOnClick(mReply);
            }
        });
        setText(builder);
    }

    private static void append(SpannableStringBuilder builder, String text, Object span) {
        // start is taken before appending so the span covers exactly the new text;
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps later appends outside it.
        int start = builder.length();
        builder.append(text);
        builder.setSpan(span, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private static String nullToEmpty(String text) {
        return text == null ? "" : text;
    }

    /**
     * A tappable run of text in a fixed colour, without underline.
     */
    private abstract class NameSpan extends ClickableSpan {
        private final int color;

        NameSpan(int color) {
            this.color = color;
        }

        abstract void onSpanClick();

        @Override
        public void onClick(View widget) {
            // A consumed long press leaves the flag set until some span is tapped; that one tap is
            // dropped and the flag cleared.
            if (isLongClicked) {
                isLongClicked = false;
                return;
            }
            if (mListener != null) {
                onSpanClick();
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Overrides the default link colour with the span's own colour.
            ds.setColor(color);
            ds.setUnderlineText(false);
        }
    }

    /**
     * Every callback receives the reply last passed to setText.
     */
    public interface CommentOnClickListener {
        /**
         * The reply's author was tapped.
         */
        void replyOnClick(InteractionCommentReplyList reply);

        /**
         * The user the reply answers was tapped.
         */
        void receiveOnClick(InteractionCommentReplyList reply);

        /**
         * The reply's text was tapped.
         */
        void childContentOnClick(InteractionCommentReplyList reply);

        /**
         * True consumes the long press.
         */
        boolean commentLongOnClick(View view, InteractionCommentReplyList reply);
    }
}
