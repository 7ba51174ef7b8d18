/*
 * Holds a function object that forwards each PollChoice it receives to the onRemoveChoice method
 * of the NewPostFragment it was created with.
 */
package nz.co.calribex.ui.post

import kotlin.jvm.internal.FunctionReferenceImpl
import nz.co.calribex.model.poll.PollChoice

private class RemovePollChoiceReference(receiver: Any) :
    FunctionReferenceImpl(1, receiver, NewPostFragment::class.java, "onRemoveChoice", "onRemoveChoice(Lnz/co/calribex/model/poll/PollChoice;)V", 0),
    (PollChoice) -> Any? {

    override fun invoke(p1: PollChoice) = (receiver as NewPostFragment).onRemoveChoice(p1)
}
