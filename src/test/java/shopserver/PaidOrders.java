package shopserver;

/**
 * Test setup the API can't reach: the stand-in's warehouse ships a paid order at once, so a paid
 * order still waiting to be shipped (待发货, where the buyer may ask for a refund) is made here.
 */
public final class PaidOrders {

    private PaidOrders() {
    }

    /** Marks an unpaid order of the store paid and not yet shipped. */
    public static void notShipped(ShopServer s, String sn) {
        Store st = s.store();
        synchronized (st) {
            Store.Order o = st.orders.get(sn);
            st.markPaid(o, st.now());
            o.status = Store.PAID;
            o.shipNo = null;
            o.steps.clear();
        }
    }
}
