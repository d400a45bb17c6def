/*
 * A Function3 reference to the two-argument ValuePair constructor. invoke builds a ValuePair from
 * two lists and ignores its third argument.
 */
package ui.settings;

import java.util.List;

import common.ValuePair;

import kotlin.jvm.functions.Function3;

import runtime.FunctionReferenceBase;

public final class PairConstructorReference extends FunctionReferenceBase implements Function3 {
    /**
     * One shared instance; the arity of 3 counts the trailing continuation argument, which invoke
     * never uses.
     */
    public static final PairConstructorReference PAIR_CONSTRUCTOR = new PairConstructorReference(3, ValuePair.class, "<init>(Ljava/lang/Object;Ljava/lang/Object;)V");

    public PairConstructorReference(int arity, Class owner, String signature) {
        super(arity, owner, signature);
    }

    @Override
    public final Object invoke(Object first, Object second, Object continuation) {
        // Both inputs must be Lists, or these casts throw ClassCastException; the pair keeps them
        // in the same order.
        List list = (List) first;
        List list2 = (List) second;
        return new ValuePair(list, list2);
    }
}
