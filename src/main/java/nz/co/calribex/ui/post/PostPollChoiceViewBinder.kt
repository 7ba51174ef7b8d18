/*
 * Builds a post's poll editor: a text field and an add button for new choices, plus one row per
 * existing choice. New choices are not drawn here. addChoice wraps the text in a PollChoice and
 * passes it to addChoiceListener, and rows come only from poll.pollChoices during bind. Edits to a
 * row are written straight into that PollChoice's name, and remove taps go to
 * removeChoiceListener. Editing is allowed only on the viewer's own post while the poll has no
 * votes.
 */
package nz.co.calribex.ui.post

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import nz.co.calribex.R
import nz.co.calribex.model.Post
import nz.co.calribex.model.isOwnPost
import nz.co.calribex.model.poll.PollChoice
import nz.co.calribex.ui.common.ViewBinder
import nz.co.calribex.util.UiUtils
import nz.co.calribex.util.inflate
import nz.co.calribex.view.FloatingEditText

class PostPollChoiceViewBinder(val addChoiceListener: (choice: PollChoice) -> Unit,
                               val removeChoiceListener: (choice: PollChoice) -> Unit) : ViewBinder<Post> {

    override fun createView(parent: ViewGroup): View {
        return parent.inflate(R.layout.new_post_poll_view, attachToRoot = false)
    }

    override fun initView(view: View) {
        // One object serves as both the button's click listener and the field's editor action
        // listener, so both paths share the same blank check.
        val choiceListener = object : TextView.OnEditorActionListener, View.OnClickListener {
            override fun onClick(v: View) = addChoice(view.findViewById<EditText>(R.id.poll_choice_text_field).text.toString())

            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    addChoice(v.text.toString())
                }
                // True is returned for every action id, so the field consumes all editor actions,
                // including ones that add nothing.
                return true
            }

            private fun addChoice(choiceName: String) {
                // Blank input, such as three spaces, adds nothing and shakes the add container
                // instead.
                if (!choiceName.isNullOrBlank()) {
                    val choice = PollChoice()
                    choice.name = choiceName
                    addChoiceListener(choice)
                } else {
                    UiUtils.shakeView(view.findViewById<LinearLayout>(R.id.add_poll_container))
                }
            }
        }

        view.findViewById<Button>(R.id.poll_choice_add_button).setOnClickListener(choiceListener)
        view.findViewById<EditText>(R.id.poll_choice_text_field).setOnEditorActionListener(choiceListener)
    }

    override fun bind(model: Post, view: View) {
        val poll = model.poll ?: return
        // The field is cleared and every row is removed before rebuilding, so binding again does
        // not duplicate rows.
        view.findViewById<EditText>(R.id.poll_choice_text_field).text.clear()
        view.findViewById<LinearLayout>(R.id.poll_container).removeAllViews()

        // For example, an own post whose poll has 3 votes gives false: the add container is hidden
        // and every row is disabled.
        val isOwnPostNotPolled = model.isOwnPost && poll.totalVotes == 0
        view.findViewById<LinearLayout>(R.id.add_poll_container).visibility = if (isOwnPostNotPolled) View.VISIBLE else View.GONE

        // This returns after the add container's visibility is set, so a poll with null choices
        // shows no rows.
        val choices = poll.pollChoices ?: return
        for ((index, choice) in choices.withIndex()) {
            // The row is inflated with attachToRoot false so its layout params come from the
            // container; it is added at the end of the loop.
            val pollItem = LayoutInflater.from(view.context).inflate(R.layout.list_item_poll_choice, view.findViewById<LinearLayout>(R.id.poll_container), false)
            if (!isOwnPostNotPolled) {
                UiUtils.disableView(pollItem.findViewById(R.id.list_item_poll_choice_field) as FloatingEditText)
            }
            (pollItem.findViewById(R.id.list_item_poll_choice_field) as FloatingEditText).setText(choice.name)
            (pollItem.findViewById(R.id.list_item_poll_choice_field) as FloatingEditText).hint = "Choice ${index + 1}"
            (pollItem.findViewById(R.id.list_item_poll_choice_field) as FloatingEditText).addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable) { }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) { }

                // The watcher is attached after setText, so filling in the existing name does not
                // fire it; later typing updates the bound PollChoice in place without any
                // callback.
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    choice.name = s.toString()
                }
            })
            (pollItem.findViewById(R.id.list_item_poll_choice_remove_button) as ImageButton).setOnClickListener { removeChoiceListener(choice) }
            view.findViewById<LinearLayout>(R.id.poll_container).addView(pollItem)

            // Choices are read-only once the poll has votes or belongs to someone else
            if (!isOwnPostNotPolled) {
                UiUtils.disableView(pollItem)
                pollItem.findViewById<ImageButton>(R.id.list_item_poll_choice_remove_button).visibility = View.GONE
            }
        }
    }
}
