/*
 * Wraps a password field with an optional show/hide toggle, keyboard-action callbacks and
 * validation. The toggle switches between a pass-through transformation and password masking while
 * keeping the selection. Editor actions map NEXT to onNext and GO or Enter to onSubmit. isValid
 * writes an error message to the field and returns false when the text is empty or, unless
 * ignored, its length is outside 8 to 255.
 */
package nz.co.calribex.view

import android.graphics.Rect
import android.text.TextUtils
import android.text.method.PasswordTransformationMethod
import android.text.method.TransformationMethod
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ToggleButton
import nz.co.calribex.R

class PasswordFieldDelegate(
    val passwordField: FloatingEditText,
    showPasswordToggleButton: ToggleButton? = null,
    val ignorePasswordRegex: Boolean = false,
    val onNext: (View.() -> Unit)? = null,
    val onSubmit: ((View.() -> Unit)?) = null
) {

    /**
     * Returns the text unchanged, so the characters show in plain form while the toggle is
     * checked.
     */
    private val doNothingTransformation = object : TransformationMethod {
        override fun onFocusChanged(
            view: View,
            sourceText: CharSequence,
            focused: Boolean,
            direction: Int,
            previouslyFocusedRect: Rect?
        ) = Unit

        override fun getTransformation(source: CharSequence, view: View): CharSequence = source
    }

    init {

        showPasswordToggleButton?.setOnCheckedChangeListener { _, isChecked ->
            val start = passwordField.selectionStart
            val end = passwordField.selectionEnd

            passwordField.transformationMethod = if (isChecked) {
                doNothingTransformation
            } else {
                PasswordTransformationMethod()
            }

            passwordField.setSelection(start, end)

        }

        // NEXT is consumed even when onNext is null, so the keyboard's default move to the next
        // field does not happen.
        passwordField.setOnEditorActionListener { v, id, event ->
            when {
                id == EditorInfo.IME_ACTION_NEXT -> {
                    onNext?.invoke(v)
                    true
                }
                // Only the key-down half of an Enter press submits, so one press does not call
                // onSubmit twice.
                id == EditorInfo.IME_ACTION_GO
                        || (event != null
                        && event.keyCode == KeyEvent.KEYCODE_ENTER
                        && event.action == KeyEvent.ACTION_DOWN) -> {
                    onSubmit?.invoke(v)
                    true
                }
                else -> false
            }
        }

    }


    fun isValid(): Boolean {
        val context = passwordField.context

        val password = passwordField.text.toString()

        // The empty check runs even with ignorePasswordRegex set, so a blank password always
        // fails.
        if (TextUtils.isEmpty(password)) {
            passwordField.setValidateResult(
                false, context.getString(R.string.alert_fill_password)
            )

            return false
        }

        // Dot does not match line breaks; for example a 7-character password fails and an
        // 8-character one passes.
        val passwordRegex = Regex("^.{8,255}$")
        if (!ignorePasswordRegex && !passwordRegex.matches(password)) {
            passwordField.setValidateResult(
                false, context.getString(R.string.alert_valid_password)
            )

            return false
        }

        return true
    }

    fun getPassword(): String = passwordField.text.toString()
}
