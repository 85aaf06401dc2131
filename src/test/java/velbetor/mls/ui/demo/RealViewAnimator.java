package velbetor.mls.ui.demo;

import android.widget.ViewAnimator;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Robolectric's own ViewAnimator shadow keeps the shown child apart from the field that
 * ViewSwitcher.getNextView reads, so an ImageSwitcher there always fills the same child and the
 * strip goes blank every other time. This shadow takes its place and lets ViewAnimator run as it
 * does on a device. robolectric.properties names it.
 */
@Implements(ViewAnimator.class)
public class RealViewAnimator extends ShadowViewGroup {
}
