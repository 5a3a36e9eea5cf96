/*
 * Empty marker that AdManager.showInterstitial posts when it refuses a request, so AdActivity can
 * clear adShowing.
 */
package pelsaren.review.generator.ad;

public class AdDialogCloseEvent {
    public AdDialogCloseEvent() {
    }
}
