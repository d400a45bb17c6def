package app.home;

import app.data.ConsoleListResult;

/** Combines two results into a pair. */
public final class ResultPairer extends G6.h_2 implements N6.q_2 {
   public ConsoleListResult first;
   public ConsoleListResult second;
   public final int variant;

   public ResultPairer(int arity, E6.d_2 continuation, int variant) {
      this.variant = variant;
      super(arity, continuation);
   }

   @Override
   public final Object e(Object firstArg, Object secondArg, Object continuationArg) {
      int currentVariant = this.variant;
      ConsoleListResult firstResult = (ConsoleListResult)firstArg;
      ConsoleListResult secondResult = (ConsoleListResult)secondArg;
      E6.d_2 continuation = (E6.d_2)continuationArg;
      switch (currentVariant) {
         case 0: {
            ResultPairer pairer = new ResultPairer(3, continuation, 0);
            pairer.first = firstResult;
            pairer.second = secondResult;
            return pairer.invokeSuspend(A6.r_2.a);
         }
         case 1: {
            ResultPairer pairer = new ResultPairer(3, continuation, 1);
            pairer.first = firstResult;
            pairer.second = secondResult;
            return pairer.invokeSuspend(A6.r_2.a);
         }
         case 2: {
            ResultPairer pairer = new ResultPairer(3, continuation, 2);
            pairer.first = firstResult;
            pairer.second = secondResult;
            return pairer.invokeSuspend(A6.r_2.a);
         }
         case 3: {
            ResultPairer pairer = new ResultPairer(3, continuation, 3);
            pairer.first = firstResult;
            pairer.second = secondResult;
            return pairer.invokeSuspend(A6.r_2.a);
         }
         default: {
            ResultPairer pairer = new ResultPairer(3, continuation, 4);
            pairer.first = firstResult;
            pairer.second = secondResult;
            return pairer.invokeSuspend(A6.r_2.a);
         }
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      switch (this.variant) {
         case 0: {
            com.bumptech.glide.c_2.y(result);
            ConsoleListResult firstResult = this.first;
            ConsoleListResult secondResult = this.second;
            return new A6.h_2(firstResult, secondResult);
         }
         case 1: {
            com.bumptech.glide.c_2.y(result);
            ConsoleListResult firstResult = this.first;
            ConsoleListResult secondResult = this.second;
            return new A6.h_2(firstResult, secondResult);
         }
         case 2: {
            com.bumptech.glide.c_2.y(result);
            ConsoleListResult firstResult = this.first;
            ConsoleListResult secondResult = this.second;
            return new A6.h_2(firstResult, secondResult);
         }
         case 3: {
            com.bumptech.glide.c_2.y(result);
            ConsoleListResult firstResult = this.first;
            ConsoleListResult secondResult = this.second;
            return new A6.h_2(firstResult, secondResult);
         }
         default: {
            com.bumptech.glide.c_2.y(result);
            ConsoleListResult firstResult = this.first;
            ConsoleListResult secondResult = this.second;
            return new A6.h_2(firstResult, secondResult);
         }
      }
   }
}
