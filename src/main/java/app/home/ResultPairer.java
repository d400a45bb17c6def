/*
 * Pairs two console list results into a kotlin Pair, with the first argument first and the second
 * argument second. invoke copies both results into a fresh instance bound to the call's
 * continuation, runs it at once and returns the pair. All five variants build the pair the same
 * way, so the variant does not change the output. HomeDataCollector's variant 1 reads a pair of
 * this shape, taking the list from the first and the config from the second.
 */
package app.home;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Pair;
import kotlin.jvm.functions.Function3;

import api.state.ConsoleListResult;

/** Combines two results into a pair. */
public final class ResultPairer extends SuspendLambda implements Function3<Object, Object, Object, Object> {
   /**
    * Set by invoke on the fresh instance. The instance that invoke is called on keeps its own
    * fields unchanged.
    */
   public ConsoleListResult first;
   public ConsoleListResult second;
   public final int variant;

   /**
    * Callers choose the arity; invoke always passes 3, matching its two results plus the
    * continuation.
    */
   public ResultPairer(int arity, Continuation continuation, int variant) {
      super(arity, continuation);
      this.variant = variant;
   }

   @Override
   public final Object invoke(Object firstArg, Object secondArg, Object continuationArg) {
      // Values 0 to 3 keep their own branch. Anything else, including negatives, is passed as 4
      // and takes the default branch.
      int currentVariant = this.variant;
      ConsoleListResult firstResult = (ConsoleListResult)firstArg;
      ConsoleListResult secondResult = (ConsoleListResult)secondArg;
      Continuation continuation = (Continuation)continuationArg;
      switch (currentVariant) {
         case 0: {
            ResultPairer pairer = new ResultPairer(3, continuation, 0);
            pairer.first = firstResult;
            pairer.second = secondResult;
            // Unlike the other suspend lambdas in this package, the value returned by
            // invokeSuspend, the pair, is passed back to the caller.
            return pairer.invokeSuspend(Unit.INSTANCE);
         }
         case 1: {
            ResultPairer pairer = new ResultPairer(3, continuation, 1);
            pairer.first = firstResult;
            pairer.second = secondResult;
            return pairer.invokeSuspend(Unit.INSTANCE);
         }
         case 2: {
            ResultPairer pairer = new ResultPairer(3, continuation, 2);
            pairer.first = firstResult;
            pairer.second = secondResult;
            return pairer.invokeSuspend(Unit.INSTANCE);
         }
         case 3: {
            ResultPairer pairer = new ResultPairer(3, continuation, 3);
            pairer.first = firstResult;
            pairer.second = secondResult;
            return pairer.invokeSuspend(Unit.INSTANCE);
         }
         default: {
            ResultPairer pairer = new ResultPairer(3, continuation, 4);
            pairer.first = firstResult;
            pairer.second = secondResult;
            return pairer.invokeSuspend(Unit.INSTANCE);
         }
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      switch (this.variant) {
         case 0: {
            // invoke passes Unit, so this check does not throw on that path.
            ResultKt.throwOnFailure(result);
            ConsoleListResult firstResult = this.first;
            ConsoleListResult secondResult = this.second;
            // The pair holds whatever was passed in, null included; nothing is checked here.
            return new Pair(firstResult, secondResult);
         }
         case 1: {
            ResultKt.throwOnFailure(result);
            ConsoleListResult firstResult = this.first;
            ConsoleListResult secondResult = this.second;
            return new Pair(firstResult, secondResult);
         }
         case 2: {
            ResultKt.throwOnFailure(result);
            ConsoleListResult firstResult = this.first;
            ConsoleListResult secondResult = this.second;
            return new Pair(firstResult, secondResult);
         }
         case 3: {
            ResultKt.throwOnFailure(result);
            ConsoleListResult firstResult = this.first;
            ConsoleListResult secondResult = this.second;
            return new Pair(firstResult, secondResult);
         }
         default: {
            ResultKt.throwOnFailure(result);
            ConsoleListResult firstResult = this.first;
            ConsoleListResult secondResult = this.second;
            return new Pair(firstResult, secondResult);
         }
      }
   }
}
