package app.game.coroutines;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/* Collects the source flow through a GeneratedBinding made for this instance's index. */
public final class IndexedFlowCollector implements Flow {
    public final int index;
    public final Flow source;

    public IndexedFlowCollector(Flow source, int index) {
        this.index = index;
        this.source = source;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        switch (this.index) {
            case 0:
                GeneratedBinding binding0 = new GeneratedBinding(flowCollector, 0);
                Object result0 = this.source.collect(binding0, continuation);
                return result0 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result0;
            case 1:
                GeneratedBinding binding1 = new GeneratedBinding(flowCollector, 1);
                Object result1 = this.source.collect(binding1, continuation);
                return result1 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result1;
            case 2:
                GeneratedBinding binding2 = new GeneratedBinding(flowCollector, 2);
                Object result2 = this.source.collect(binding2, continuation);
                return result2 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result2;
            case 3:
                GeneratedBinding binding3 = new GeneratedBinding(flowCollector, 3);
                Object result3 = this.source.collect(binding3, continuation);
                return result3 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result3;
            case 4:
                GeneratedBinding binding4 = new GeneratedBinding(flowCollector, 4);
                Object result4 = this.source.collect(binding4, continuation);
                return result4 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result4;
            case 5:
                GeneratedBinding binding5 = new GeneratedBinding(flowCollector, 5);
                Object result5 = this.source.collect(binding5, continuation);
                return result5 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result5;
            case 6:
                GeneratedBinding binding6 = new GeneratedBinding(flowCollector, 6);
                Object result6 = this.source.collect(binding6, continuation);
                return result6 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result6;
            case 7:
                GeneratedBinding binding7 = new GeneratedBinding(flowCollector, 7);
                Object result7 = this.source.collect(binding7, continuation);
                return result7 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result7;
            case 8:
                GeneratedBinding binding8 = new GeneratedBinding(flowCollector, 8);
                Object result8 = this.source.collect(binding8, continuation);
                return result8 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result8;
            case 9:
                GeneratedBinding binding9 = new GeneratedBinding(flowCollector, 9);
                Object result9 = this.source.collect(binding9, continuation);
                return result9 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result9;
            case 10:
                GeneratedBinding binding10 = new GeneratedBinding(flowCollector, 10);
                Object result10 = this.source.collect(binding10, continuation);
                return result10 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result10;
            case 11:
                GeneratedBinding binding11 = new GeneratedBinding(flowCollector, 11);
                Object result11 = this.source.collect(binding11, continuation);
                return result11 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result11;
            case 12:
                GeneratedBinding binding12 = new GeneratedBinding(flowCollector, 12);
                Object result12 = this.source.collect(binding12, continuation);
                return result12 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result12;
            case 13:
                GeneratedBinding binding13 = new GeneratedBinding(flowCollector, 13);
                Object result13 = this.source.collect(binding13, continuation);
                return result13 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result13;
            case 14:
                GeneratedBinding binding14 = new GeneratedBinding(flowCollector, 14);
                Object result14 = this.source.collect(binding14, continuation);
                return result14 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result14;
            case 15:
                GeneratedBinding binding15 = new GeneratedBinding(flowCollector, 15);
                Object result15 = this.source.collect(binding15, continuation);
                return result15 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result15;
            case 16:
                GeneratedBinding binding16 = new GeneratedBinding(flowCollector, 16);
                Object result16 = this.source.collect(binding16, continuation);
                return result16 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result16;
            case 17:
                GeneratedBinding binding17 = new GeneratedBinding(flowCollector, 17);
                Object result17 = this.source.collect(binding17, continuation);
                return result17 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result17;
            case 18:
                GeneratedBinding binding18 = new GeneratedBinding(flowCollector, 18);
                Object result18 = this.source.collect(binding18, continuation);
                return result18 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result18;
            case 19:
                GeneratedBinding binding19 = new GeneratedBinding(flowCollector, 19);
                Object result19 = this.source.collect(binding19, continuation);
                return result19 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result19;
            case 20:
                GeneratedBinding binding20 = new GeneratedBinding(flowCollector, 20);
                Object result20 = this.source.collect(binding20, continuation);
                return result20 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result20;
            case 21:
                GeneratedBinding binding21 = new GeneratedBinding(flowCollector, 21);
                Object result21 = this.source.collect(binding21, continuation);
                return result21 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result21;
            case 22:
                GeneratedBinding binding22 = new GeneratedBinding(flowCollector, 22);
                Object result22 = this.source.collect(binding22, continuation);
                return result22 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result22;
            case 23:
                GeneratedBinding binding23 = new GeneratedBinding(flowCollector, 23);
                Object result23 = this.source.collect(binding23, continuation);
                return result23 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result23;
            case 24:
                GeneratedBinding binding24 = new GeneratedBinding(flowCollector, 24);
                Object result24 = this.source.collect(binding24, continuation);
                return result24 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result24;
            case 25:
                GeneratedBinding binding25 = new GeneratedBinding(flowCollector, 25);
                Object result25 = this.source.collect(binding25, continuation);
                return result25 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result25;
            case 26:
                GeneratedBinding binding26 = new GeneratedBinding(flowCollector, 26);
                Object result26 = this.source.collect(binding26, continuation);
                return result26 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result26;
            case 27:
                GeneratedBinding binding27 = new GeneratedBinding(flowCollector, 27);
                Object result27 = this.source.collect(binding27, continuation);
                return result27 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result27;
            default:
                GeneratedBinding binding28 = new GeneratedBinding(flowCollector, 28);
                Object result28 = this.source.collect(binding28, continuation);
                return result28 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result28;
        }
    }
}
