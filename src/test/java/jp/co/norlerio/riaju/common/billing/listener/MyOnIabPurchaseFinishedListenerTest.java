/*
 * Drives the purchase-finished listener with purchases recorded on IabHelper and reads the outcome
 * as the stamp count, which is 3 after StampUtil.resetStamps(). A purchase whose developer payload
 * equals the one the listener was built with is consumed, and its pack's stamps are added at once.
 * When the payload differs, nothing is added. That item is consumed only later, when an inventory
 * query runs through MyQueryInventoryFinishedListener.
 */
package jp.co.norlerio.riaju.common.billing.listener;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import jp.co.norlerio.riaju.TestSupport;
import jp.co.norlerio.riaju.common.StampUtil;
import jp.co.norlerio.riaju.common.billing.IabHelper;
import jp.co.norlerio.riaju.common.billing.IabResult;
import jp.co.norlerio.riaju.common.billing.Purchase;
import jp.co.norlerio.riaju.common.billing.util.ExecuteBuyItem;

@RunWith(RobolectricTestRunner.class)
public class MyOnIabPurchaseFinishedListenerTest {

    private IabHelper helper;

    @Before
    public void setUp() {
        TestSupport.resetStatics();
        StampUtil.resetStamps();
        helper = new IabHelper(Robolectric.buildActivity(Activity.class).get(), new byte[0]);
    }

    @Test
    public void aPaidPurchaseWithTheSentPayloadIsConsumedIntoItsPacksStamps() {
        Purchase purchase = new Purchase("order-1", "jp.co.norlerio.riaju.pack.b", "payload-1", "{}", "signature");
        IabHelper.recordPurchase(purchase);

        new MyOnIabPurchaseFinishedListener(helper, "payload-1").onIabPurchaseFinished(new IabResult(0, "OK"), purchase);

        // Pack b adds 50 stamps to the 3 present after the reset.
        assertEquals(3 + 50, StampUtil.getStampCount());
    }

    @Test
    public void anotherPayloadOrAFailedFlowGivesNoStampsAndTheUnconsumedItemIsConsumedAtTheNextSetup() {
        Purchase purchase = new Purchase("order-2", "jp.co.norlerio.riaju.pack.a", "someone-else", "{}", "signature");
        IabHelper.recordPurchase(purchase);

        new MyOnIabPurchaseFinishedListener(helper, "payload-2").onIabPurchaseFinished(new IabResult(0, "OK"), purchase);
        // Starting a new purchase flow while the earlier item is still unconsumed must also leave
        // the count at 3.
        ExecuteBuyItem.startPurchase(Robolectric.buildActivity(Activity.class).get(), 0, helper);
        assertEquals(3, StampUtil.getStampCount());

        // The inventory query finds the unconsumed pack a item and consumes it, which adds its 20
        // stamps.
        helper.queryInventoryAsync(new MyQueryInventoryFinishedListener(helper));
        assertEquals(3 + 20, StampUtil.getStampCount());
    }
}
