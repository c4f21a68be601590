package kr.co.tallador.app.view.seekbar;

/**
 * Callback given the selected min and max after each seekbar change.
 */
public interface OnRangeSeekbarChangeListener {
    void valueChanged(Number minValue, Number maxValue);
}
