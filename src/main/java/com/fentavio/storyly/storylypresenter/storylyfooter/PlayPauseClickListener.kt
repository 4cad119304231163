package com.fentavio.storyly.storylypresenter.storylyfooter

import android.view.View

/** Invokes the footer's resume callback when the toggle is selected, otherwise its pause callback. */
class PlayPauseClickListener(val holder: FooterView.ToggleHolder, val footer: FooterView): View.OnClickListener{
    override fun onClick(view: View?) {
        // The selected state is read before either callback runs; the toggle's selection is never
        // changed here.
        val event = if(holder.binding.toggle.isSelected) footer.onUserResume else footer.onUserPause
        event.invoke()
    }

}
