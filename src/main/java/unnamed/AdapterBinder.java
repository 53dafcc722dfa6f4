/*
 * Declares one operation that wraps a quick adapter in an AdapterBinding, and a Creator helper
 * that implements it statically by null-checking both arguments and building the binding.
 */
package unnamed;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public interface AdapterBinder {
   @NotNull
   AdapterBinding bindAdapter(@NotNull final BaseQuickAdapter<?, ?> BaseQuickAdapter);

   final class Creator {
      @NotNull
      public static AdapterBinding bindAdapter(@NotNull final AdapterBinder $this, @NotNull final BaseQuickAdapter<?, ?> baseQuickAdapter) {
         Intrinsics.checkNotNullParameter($this, "this");
         Intrinsics.checkNotNullParameter(baseQuickAdapter, "baseQuickAdapter");
         // The receiver is only checked for null; the binding is built from the adapter alone.
         return new AdapterBinding(baseQuickAdapter);
      }
   }
}
