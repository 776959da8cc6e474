/*
 * Setters return this for chaining, and startAnimation silently does nothing unless an activity, a
 * target and a destination are all set. It draws the target into a bitmap and lays an ImageView of
 * it over the decor view at the target's window position. It then moves that copy to the
 * destination's center while scaling it to a tenth. The copy is removed when the set ends, and
 * only then does the caller's listener hear the end.
 */
package app.helper

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

/**
 * Flies a copy of a product's picture from where it is shown to the cart, shrinking it on the
 * way, above the activity's content; the listener hears the flight (its end adds the product).
 */
class CartAnimation {
    private var activity: Activity? = null
    private var targetView: View? = null
    private var destView: View? = null
    /**
     * In milliseconds; setMoveDuration takes an Int and widens it.
     */
    private var moveDuration = 500L
    private var listener: Animator.AnimatorListener? = null

    fun attachActivity(activity: Activity) = apply { this.activity = activity }
    fun setTargetView(view: View) = apply { targetView = view }
    fun setDestView(view: View) = apply { destView = view }
    fun setMoveDuration(duration: Int) = apply { moveDuration = duration.toLong() }
    fun setAnimationListener(listener: Animator.AnimatorListener) = apply { this.listener = listener }

    fun startAnimation() {
        val activity = activity ?: return
        val target = targetView ?: return
        val dest = destView ?: return
        val root = activity.window.decorView as ViewGroup
        val copy = ImageView(activity).apply { setImageBitmap(snapshot(target)) }
        val start = IntArray(2).also { target.getLocationInWindow(it) }
        val end = IntArray(2).also { dest.getLocationInWindow(it) }
        // maxOf(1, …) gives an unmeasured, zero-sized target a 1-pixel copy, as snapshot does for
        // its bitmap, since Bitmap.createBitmap rejects zero sizes.
        root.addView(copy, FrameLayout.LayoutParams(maxOf(1, target.width), maxOf(1, target.height)))
        copy.x = start[0].toFloat()
        copy.y = start[1].toFloat()
        // Lines up the centers: a dest at x 900 that is 100 wide and a target 200 wide give endX =
        // 900 + 50 - 100 = 850; scaling about the default center pivot keeps the shrunk copy on
        // that center.
        val endX = end[0] + dest.width / 2f - target.width / 2f
        val endY = end[1] + dest.height / 2f - target.height / 2f
        AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(copy, View.X, endX),
                ObjectAnimator.ofFloat(copy, View.Y, endY),
                ObjectAnimator.ofFloat(copy, View.SCALE_X, 1f, 0.1f),
                ObjectAnimator.ofFloat(copy, View.SCALE_Y, 1f, 0.1f)
            )
            duration = moveDuration
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) { listener?.onAnimationStart(animation) }
                override fun onAnimationRepeat(animation: Animator) { listener?.onAnimationRepeat(animation) }
                override fun onAnimationCancel(animation: Animator) { listener?.onAnimationCancel(animation) }
                // A cancelled AnimatorSet also calls onAnimationEnd after onAnimationCancel, so
                // the copy is removed either way.
                override fun onAnimationEnd(animation: Animator) {
                    root.removeView(copy)
                    listener?.onAnimationEnd(animation)
                }
            })
            start()
        }
    }

    private fun snapshot(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(maxOf(1, view.width), maxOf(1, view.height), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }
}
