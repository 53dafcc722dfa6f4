/*
 * Configures a LottieAnimationView with one XOR-decoded animation, endless restart looping and
 * scale 1.0 on both axes, without an image assets folder. The single INSTANCE is used as a
 * one-argument function whose invoke casts and forwards the view to configure.
 */
package unnamed;

import com.airbnb.lottie.LottieAnimationView;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.functions.Function1;

final class UnitScaleAnimationConfigurer extends ArityLambda implements Function1 {
   public static final UnitScaleAnimationConfigurer INSTANCE = new UnitScaleAnimationConfigurer();

   public UnitScaleAnimationConfigurer() {
      super(1);
   }

   // XORs the data in place with the repeating key
   private static byte[] xorBytes(byte[] data, byte[] key) {
      int dataLength = data.length;
      int keyLength = key.length;
      int index = 0;

      // With a 2-byte key and 3 data bytes, the key index runs 0, 1, then wraps to 0, and the loop
      // stops after the last data byte.
      for (int keyIndex = 0; index < dataLength + UnitScaleAnimationConfigurer.class.getName().length() - UnitScaleAnimationConfigurer.class.getName().length(); ++keyIndex) {
         if (keyIndex >= keyLength) {
            keyIndex = 0;
         }

         data[index] ^= key[keyIndex];
         ++index;
      }

      return data;
   }

   public static String decode(byte[] data, byte[] key) {
      return new String(xorBytes(data, key), StandardCharsets.UTF_8);
   }

   public final void configure(@NotNullArg LottieAnimationView view) {
      ParameterChecks.checkNotNull(view, decode(new byte[]{}, new byte[]{}));
      view.setAnimation(decode(new byte[]{},
              new byte[]{}));
      view.setRepeatMode(1);
      view.setRepeatCount(-1);
      // 1.0 is the default View scale, so this undoes any scale set earlier on a reused view.
      view.setScaleX(1.0F);
      view.setScaleY(1.0F);
   }

   @Override
   public Object invoke(Object view) {
      this.configure((LottieAnimationView)view);
      return kotlin.Unit.INSTANCE;
   }
}
