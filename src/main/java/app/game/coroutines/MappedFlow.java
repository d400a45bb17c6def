/*
 * Wraps a source flow so that collecting it sends every value through a MappedFlowCollector tagged
 * with this wrapper's index. collect builds a new collector around the downstream collector and
 * collects the source with the caller's continuation. A finished collection becomes Unit, and a
 * suspension marker is passed straight back.
 */
package app.game.coroutines;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/* Collects the source flow through a MappedFlowCollector made for this instance's index. */
public final class MappedFlow implements Flow {
    /**
     * This tag goes to the MappedFlowCollector. Values 0 to 27 are passed unchanged, and any other
     * value, negative or above 27, becomes 28 through the default branch. For example, index 40
     * and index 28 produce identical collectors.
     */
    public final int index;
    /**
     * The upstream flow. Each collect call starts its own collection of it.
     */
    public final Flow source;

    /**
     * The flow comes first and the index second, the reverse of the field order.
     */
    public MappedFlow(Flow source, int index) {
        this.index = index;
        this.source = source;
    }

    /**
     * Each call builds its own MappedFlowCollector, so two collections of one MappedFlow never
     * share a collector object.
     */
    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // The branches differ only in the index literal. A new index value needs its own case;
        // otherwise it is folded into 28.
        switch (this.index) {
            case 0:
                MappedFlowCollector binding0 = new MappedFlowCollector(flowCollector, 0);
                // The caller's continuation goes straight to the source, so if the source
                // suspends, this collect suspends with it and the caller is resumed directly.
                Object result0 = this.source.collect(binding0, continuation);
                // COROUTINE_SUSPENDED is returned unchanged so that the caller suspends. Any other
                // result means collection has finished, and it is replaced by Unit, dropping
                // whatever the source returned.
                return result0 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result0;
            case 1:
                MappedFlowCollector binding1 = new MappedFlowCollector(flowCollector, 1);
                Object result1 = this.source.collect(binding1, continuation);
                return result1 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result1;
            case 2:
                MappedFlowCollector binding2 = new MappedFlowCollector(flowCollector, 2);
                Object result2 = this.source.collect(binding2, continuation);
                return result2 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result2;
            case 3:
                MappedFlowCollector binding3 = new MappedFlowCollector(flowCollector, 3);
                Object result3 = this.source.collect(binding3, continuation);
                return result3 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result3;
            case 4:
                MappedFlowCollector binding4 = new MappedFlowCollector(flowCollector, 4);
                Object result4 = this.source.collect(binding4, continuation);
                return result4 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result4;
            case 5:
                MappedFlowCollector binding5 = new MappedFlowCollector(flowCollector, 5);
                Object result5 = this.source.collect(binding5, continuation);
                return result5 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result5;
            case 6:
                MappedFlowCollector binding6 = new MappedFlowCollector(flowCollector, 6);
                Object result6 = this.source.collect(binding6, continuation);
                return result6 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result6;
            case 7:
                MappedFlowCollector binding7 = new MappedFlowCollector(flowCollector, 7);
                Object result7 = this.source.collect(binding7, continuation);
                return result7 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result7;
            case 8:
                MappedFlowCollector binding8 = new MappedFlowCollector(flowCollector, 8);
                Object result8 = this.source.collect(binding8, continuation);
                return result8 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result8;
            case 9:
                MappedFlowCollector binding9 = new MappedFlowCollector(flowCollector, 9);
                Object result9 = this.source.collect(binding9, continuation);
                return result9 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result9;
            case 10:
                MappedFlowCollector binding10 = new MappedFlowCollector(flowCollector, 10);
                Object result10 = this.source.collect(binding10, continuation);
                return result10 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result10;
            case 11:
                MappedFlowCollector binding11 = new MappedFlowCollector(flowCollector, 11);
                Object result11 = this.source.collect(binding11, continuation);
                return result11 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result11;
            case 12:
                MappedFlowCollector binding12 = new MappedFlowCollector(flowCollector, 12);
                Object result12 = this.source.collect(binding12, continuation);
                return result12 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result12;
            case 13:
                MappedFlowCollector binding13 = new MappedFlowCollector(flowCollector, 13);
                Object result13 = this.source.collect(binding13, continuation);
                return result13 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result13;
            case 14:
                MappedFlowCollector binding14 = new MappedFlowCollector(flowCollector, 14);
                Object result14 = this.source.collect(binding14, continuation);
                return result14 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result14;
            case 15:
                MappedFlowCollector binding15 = new MappedFlowCollector(flowCollector, 15);
                Object result15 = this.source.collect(binding15, continuation);
                return result15 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result15;
            case 16:
                MappedFlowCollector binding16 = new MappedFlowCollector(flowCollector, 16);
                Object result16 = this.source.collect(binding16, continuation);
                return result16 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result16;
            case 17:
                MappedFlowCollector binding17 = new MappedFlowCollector(flowCollector, 17);
                Object result17 = this.source.collect(binding17, continuation);
                return result17 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result17;
            case 18:
                MappedFlowCollector binding18 = new MappedFlowCollector(flowCollector, 18);
                Object result18 = this.source.collect(binding18, continuation);
                return result18 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result18;
            case 19:
                MappedFlowCollector binding19 = new MappedFlowCollector(flowCollector, 19);
                Object result19 = this.source.collect(binding19, continuation);
                return result19 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result19;
            case 20:
                MappedFlowCollector binding20 = new MappedFlowCollector(flowCollector, 20);
                Object result20 = this.source.collect(binding20, continuation);
                return result20 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result20;
            case 21:
                MappedFlowCollector binding21 = new MappedFlowCollector(flowCollector, 21);
                Object result21 = this.source.collect(binding21, continuation);
                return result21 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result21;
            case 22:
                MappedFlowCollector binding22 = new MappedFlowCollector(flowCollector, 22);
                Object result22 = this.source.collect(binding22, continuation);
                return result22 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result22;
            case 23:
                MappedFlowCollector binding23 = new MappedFlowCollector(flowCollector, 23);
                Object result23 = this.source.collect(binding23, continuation);
                return result23 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result23;
            case 24:
                MappedFlowCollector binding24 = new MappedFlowCollector(flowCollector, 24);
                Object result24 = this.source.collect(binding24, continuation);
                return result24 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result24;
            case 25:
                MappedFlowCollector binding25 = new MappedFlowCollector(flowCollector, 25);
                Object result25 = this.source.collect(binding25, continuation);
                return result25 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result25;
            case 26:
                MappedFlowCollector binding26 = new MappedFlowCollector(flowCollector, 26);
                Object result26 = this.source.collect(binding26, continuation);
                return result26 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result26;
            case 27:
                MappedFlowCollector binding27 = new MappedFlowCollector(flowCollector, 27);
                Object result27 = this.source.collect(binding27, continuation);
                return result27 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result27;
            // Reached for any index outside 0 to 27; the collector is built with 28.
            default:
                MappedFlowCollector binding28 = new MappedFlowCollector(flowCollector, 28);
                Object result28 = this.source.collect(binding28, continuation);
                return result28 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result28;
        }
    }
}
