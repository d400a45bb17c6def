package ui.settings;

import java.util.List;

import common.ValuePair;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function3;

import runtime.FunctionReferenceBase;

public final class PairConstructorReference extends FunctionReferenceBase implements Function3 {
    public static final PairConstructorReference PAIR_CONSTRUCTOR = new PairConstructorReference(3, ValuePair.class, "<init>(Ljava/lang/Object;Ljava/lang/Object;)V");

    public PairConstructorReference(int arity, Class owner, String signature) {
        super(arity, owner, signature);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        List list = (List) obj;
        List list2 = (List) obj2;
        Continuation continuation = (Continuation) obj3;
        return new ValuePair(list, list2);
    }
}
