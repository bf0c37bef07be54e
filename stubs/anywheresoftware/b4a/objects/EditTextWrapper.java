// Stand-in for the B4A core runtime (anywheresoftware.b4a.objects.EditTextWrapper), written from the project's callers.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

/**
 * A text box. Events: TextChanged(old, new) raised synchronously on every change (setText included),
 * EnterPressed on an IME action or the enter key, FocusChanged(hasFocus), plus Click / LongClick.
 */
public class EditTextWrapper extends TextViewWrapper<EditText> {
	public static final int INPUT_TYPE_NONE = 0;
	public static final int INPUT_TYPE_NUMBERS = InputType.TYPE_CLASS_NUMBER;
	public static final int INPUT_TYPE_DECIMAL_NUMBERS = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED;
	public static final int INPUT_TYPE_PHONE = InputType.TYPE_CLASS_PHONE;
	public static final int INPUT_TYPE_TEXT = InputType.TYPE_CLASS_TEXT;

	@Override
	protected EditText createView(Context c) {
		return new EditText(c);
	}

	@Override
	protected void wireEvents() {
		super.wireEvents();
		EditText e = getObject();
		if (hasSub("textchanged"))
			e.addTextChangedListener(new TextWatcher() {
				private String old = "";

				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
					old = s.toString();
				}

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					String o = old;
					// Android re-sets the same text (setSingleLine, setTransformationMethod): no change, no event.
					if (!o.equals(s.toString()))
						raise("textchanged", o, s.toString());
				}

				@Override
				public void afterTextChanged(Editable s) {
				}
			});
		if (hasSub("enterpressed"))
			e.setOnEditorActionListener((v, actionId, event) -> {
				if (event != null && event.getAction() != KeyEvent.ACTION_DOWN)
					return false;
				raise("enterpressed");
				return false;
			});
		if (hasSub("focuschanged"))
			e.setOnFocusChangeListener((v, hasFocus) -> raise("focuschanged", hasFocus));
	}

	public String getHint() {
		CharSequence h = getObject().getHint();
		return h == null ? "" : h.toString();
	}

	public void setHint(String hint) {
		getObject().setHint(hint);
	}

	public int getHintColor() {
		return getObject().getCurrentHintTextColor();
	}

	public void setHintColor(int color) {
		getObject().setHintTextColor(color);
	}

	public int getInputType() {
		return getObject().getInputType();
	}

	public void setInputType(int type) {
		getObject().setInputType(type);
	}

	public int getSelectionStart() {
		return getObject().getSelectionStart();
	}

	public void setSelectionStart(int start) {
		getObject().setSelection(start);
	}

	public void SelectAll() {
		getObject().selectAll();
	}

	public void setForceDoneButton(boolean force) {
		getObject().setImeOptions(force ? EditorInfo.IME_ACTION_DONE : EditorInfo.IME_NULL);
	}

	public void setPasswordMode(boolean password) {
		getObject().setTransformationMethod(password ? PasswordTransformationMethod.getInstance() : null);
	}

	public void setSingleLine(boolean single) {
		getObject().setSingleLine(single);
	}

	/** Wrap = false keeps the text on one scrolling line. */
	public void setWrap(boolean wrap) {
		getObject().setHorizontallyScrolling(!wrap);
	}
}
