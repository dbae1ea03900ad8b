/*
 * Keeps the current number in value and loads it from storage or the XML default when the
 * preference is attached. Each time the dialog opens, the number is copied into the picker, and it
 * is written back only on OK.
 */
package com.quasanor.workoutathleticlite.dialogs;

import android.content.Context;
import android.content.res.TypedArray;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.NumberPicker;

import com.quasanor.workoutathleticlite.R;

/**
 * Preference whose dialog holds a NumberPicker between the attributes min and android:max. OK
 * stores the picked value as an int under the preference's key.
 */
public class NumberPickerDialogPreference extends DialogPreference {
	private int min;
	private int max;
	private int value;
	private NumberPicker numberPicker;

	public NumberPickerDialogPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NumberPickerDialogPreference);
		// Without these attributes the range is 0 to 100.
		max = a.getInt(R.styleable.NumberPickerDialogPreference_android_max, 100);
		min = a.getInt(R.styleable.NumberPickerDialogPreference_min, 0);
		a.recycle();
		setDialogLayoutResource(R.layout.number_picker);
	}

	@Override
	protected Object onGetDefaultValue(TypedArray a, int index) {
		return a.getInt(index, min);
	}

	@Override
	protected void onSetInitialValue(boolean restorePersistedValue, Object defaultValue) {
		value = restorePersistedValue ? getPersistedInt(value) : (Integer) defaultValue;
	}

	@Override
	protected void onBindDialogView(View view) {
		super.onBindDialogView(view);
		numberPicker = (NumberPicker) view.findViewById(R.id.number_picker);
		// The range is set before the value because NumberPicker clamps setValue into its current
		// bounds.
		numberPicker.setMinValue(min);
		numberPicker.setMaxValue(max);
		numberPicker.setValue(value);
	}

	@Override
	protected void onDialogClosed(boolean positiveResult) {
		// Cancel leaves both the field and the stored int untouched; the settings test sets 20,
		// cancels, and still reads 2.
		if (positiveResult) {
			// Clearing focus commits any number typed into the picker's edit field before getValue
			// reads it.
			numberPicker.clearFocus();
			value = numberPicker.getValue();
			persistInt(value);
		}
	}
}
