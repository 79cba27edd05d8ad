/*
 * Inflates layout_tip through data binding and adds its root as this frame's only child, so the
 * frame shows a message with an icon. Clicking the icon calls the clear listener, which has no
 * null check and so must be set first. Click listeners set on the frame are copied onto the
 * inflated root too.
 */
package com.samsung.android.statsd.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import app.ui.binding.MessageBaseBinding;

import com.samsung.android.statsd.R;

public class TipView extends FrameLayout {

  public MessageBaseBinding binding;
  public OnClearListener clearListener;

  public TipView(Context context, AttributeSet set) {
    super(context, set);
    init();
  }

  public final void init() {
    LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    // Inflating with attachToParent false and adding the root afterwards makes the root this
    // frame's child.
    binding = DataBindingUtil.inflate(inflater, R.layout.layout_tip, this, false);

    binding.icon.setOnClickListener((v) -> clearListener.onClear());

    addView(binding.getRoot());
  }

  public void setMessage(String message) {
    binding.messageText.setText(message);
    // The text view is made visible whenever a message is set.
    binding.messageText.setVisibility(VISIBLE);
  }

  public void setMessage(int message) {
    setMessage(getContext().getString(message));
  }

  public void setOnClearListener(OnClearListener onClearListener) {
    clearListener = onClearListener;
  }

  @Override
  public void setOnClickListener(OnClickListener l) {
    super.setOnClickListener(l);
    // The inflated root fills this frame and takes taps, so it also gets the listener and the
    // frame's click still fires.
    binding.getRoot().setOnClickListener(l);
  }

  public interface OnClearListener {
    void onClear();
  }
}
