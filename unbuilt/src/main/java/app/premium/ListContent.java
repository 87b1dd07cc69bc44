/*
 * Forwards stored arguments to a list or card composable when invoked with a composer. Mode 0
 * draws HomeScreens.ItemList, and every other mode draws PlanScreens.PlanCard; both pass the two
 * flags unchanged.
 */
package app.premium;

import billing.Plan;

import java.util.List;

public final class ListContent implements bl.e_2 {
    public final int mode;
    public final Object target;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final ok.e_2 callback;

    /**
     * target and callback are cast per mode when invoke runs: mode 0 needs a List and a bl.e_2,
     * and other modes need a Plan and a bl.a_2. The fifth int is never stored.
     */
    public ListContent(Object target, boolean firstFlag, boolean secondFlag, ok.e_2 callback, int ignored, int mode) {
        this.mode = mode;
        this.target = target;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object value, Object state) {
        switch (this.mode) {
            case 0: {
                List items = (List) this.target;
                bl.e_2 content = (bl.e_2) this.callback;
                i1.u_2 composer = (i1.u_2) value;
                ((Integer) state).getClass();
                // state is only checked to be a non-null Integer, and its value does not change
                // the call.
                int updateChangedFlags = i1.k_2.E(3073);
                HomeScreens.ItemList(items, this.firstFlag, this.secondFlag, content, composer, updateChangedFlags);
                break;
            }
            default: {
                Plan plan = (Plan) this.target;
                bl.a_2 onClick = (bl.a_2) this.callback;
                i1.u_2 composer = (i1.u_2) value;
                ((Integer) state).getClass();
                int updateChangedFlags = i1.k_2.E(1);
                PlanScreens.PlanCard(plan, this.firstFlag, this.secondFlag, onClick, composer, updateChangedFlags);
                break;
            }
        }
        return ok.a0_2.a;
    }
}
