/*
 * Builds and immediately shows themed date and list picker dialogs on an Android Context, and
 * turns each user selection into one value passed to a caller-supplied Kotlin Function1. Each
 * public factory first passes its reference arguments to NullChecks.checkParameter, then
 * configures a DatePickerBuilder or ListPickerBuilder in one fluent chain whose texts and colour
 * strings come from decodeString, and finally builds, shows and returns the dialog. Selections
 * come back through private static notify helpers captured by the builder lambdas: a Date becomes
 * a formatted string or its epoch milliseconds, and a list pick becomes the element at the chosen
 * index. The only field is the shared instance, so every call builds its own dialog, formatter and
 * item list.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TimePickerHelper {
   /**
    * Shared instance; because the constructor is private, code outside the class reaches the
    * instance methods through this field.
    */
   @NeverNull
   public static final TimePickerHelper instance = new TimePickerHelper();

   private TimePickerHelper() {
   }

   /**
    * Date callback for createDatePicker: formats the picked Date with a decoded pattern and passes
    * the resulting string to the caller's function.
    */
   private static final void notifyFormattedDate(Function1 function, Date date, View view) {
      NullChecks.checkParameter(function, decodeString(new byte[]{
      }, new byte[]{
      }));
      // A new SimpleDateFormat is made on every call because that class is not thread-safe; it
      // formats with the default locale and default time zone, so the same Date can give different
      // text on differently configured devices.
      String string = (new SimpleDateFormat(
              decodeString(new byte[]{
              }, new byte[]{
              }), Locale.getDefault())).format(date);
      NullChecks.checkExpressionValue(
              string, decodeString(new byte[]{
              }, new byte[]{
              }));
      function.invoke(string);
   }

   /**
    * Date callback for createDatePickerAtMillis: passes the picked instant as milliseconds since
    * the epoch, boxed to Long to match Function1<? super Long, Unit>.
    */
   private static final void notifyDateMillis(Function1 function, Date date, View view) {
      NullChecks.checkParameter(function, decodeString(new byte[]{
      }, new byte[]{
      }));
      function.invoke(date.getTime());
   }

   /**
    * List callback for createListPicker: maps the first index reported by the picker back to the
    * element of the captured list and hands it to the caller.
    */
   private static final void notifyListItem(Function1 function, ArrayList items, int index, int secondIndex, int thirdIndex, View view) {
      NullChecks.checkParameter(function, decodeString(new byte[]{
      }, new byte[]{
      }));
      NullChecks.checkParameter(items, decodeString(new byte[]{
      }, new byte[]{
      }));
      // ArrayList.get throws IndexOutOfBoundsException when index is negative or not less than
      // items.size(), so the index must come from the same list that the picker was given.
      Object item = items.get(index);
      NullChecks.checkExpressionValue(item, decodeString(new byte[]{
      }, new byte[]{
      }));
      function.invoke(item);
   }

   // XORs the data in place with the repeating key and returns the same array.
   private static byte[] xorWithKey(byte[] data, byte[] key) {
      int length = data.length;
      int keyLength = key.length;
      int k = 0;

      // The two class-name length terms cancel, so the loop runs exactly data.length times; with
      // empty data it does nothing and the empty array is returned. The key must be non-empty
      // whenever data is non-empty, otherwise key[0] throws ArrayIndexOutOfBoundsException.
      for (int i = 0; i < TimePickerHelper.class.getName().length() + length - TimePickerHelper.class.getName().length(); i++) {
         if (k >= keyLength) {
            k = 0;
         }

         // Example: data {5, 6, 7} with key {1, 2} uses key indexes 0, 1, 0 and becomes {4, 4, 6};
         // XOR with the same key again restores the input.
         data[i] ^= key[k];
         k++;
      }

      return data;
   }

   /**
    * Decodes by XOR-ing data with key and reading the bytes as UTF-8. The data array passed in is
    * overwritten, which is why every caller passes a fresh array literal.
    */
   public static String decodeString(byte[] data, byte[] key) {
      byte[] decoded = xorWithKey(data, key);
      // Invalid UTF-8 sequences do not throw here; the String constructor replaces them with the
      // U+FFFD replacement character.
      return new String(decoded, StandardCharsets.UTF_8);
   }

   /**
    * Same steps as notifyFormattedDate but with its own pattern literal; used by
    * createFormattedDatePicker.
    */
   private static final void notifyFormattedDateAlt(Function1 function, Date date, View view) {
      NullChecks.checkParameter(function, decodeString(new byte[]{
      }, new byte[]{
      }));
      String string = (new SimpleDateFormat(
              decodeString(new byte[]{
              }, new byte[]{
              }), Locale.getDefault())).format(date);
      NullChecks.checkExpressionValue(
              string, decodeString(new byte[]{
              }, new byte[]{
              }));
      function.invoke(string);
   }

   /**
    * Same steps as notifyListItem; used by createListPickerAlt.
    */
   private static final void notifyListItemAlt(Function1 function, ArrayList items, int index, int secondIndex, int thirdIndex, View view) {
      NullChecks.checkParameter(function, decodeString(new byte[]{
      }, new byte[]{
      }));
      NullChecks.checkParameter(items, decodeString(new byte[]{
      }, new byte[]{
      }));
      Object item = items.get(index);
      NullChecks.checkExpressionValue(item, decodeString(new byte[]{
      }, new byte[]{
      }));
      function.invoke(item);
   }

   /**
    * Formats the current moment with a decoded pattern, using the default locale and time zone at
    * the time of the call.
    */
   @NeverNull
   public final String currentDateString() {
      String string = (new SimpleDateFormat(
              decodeString(new byte[]{
              }, new byte[]{
              }), Locale.getDefault())).format(new Date());
      NullChecks.checkExpressionValue(
              string, decodeString(new byte[]{
              }, new byte[]{
              }));
      return string;
   }

   /**
    * Shows a date picker whose selection comes back to function as a formatted string via
    * notifyFormattedDate.
    */
   @NeverNull
   public final PickerDialog createDatePicker(@NeverNull Context context, @NeverNull Function1<? super String, Unit> function) {
      NullChecks.checkParameter(context, decodeString(new byte[]{
      }, new byte[]{
      }));
      NullChecks.checkParameter(function, decodeString(new byte[]{
      }, new byte[]{
      }));
      // The lambda captures function, so the function passed to this call receives the selection
      // when the user confirms.
      DatePickerBuilder obj = new DatePickerBuilder(context, (date, view) -> notifyFormattedDate(function, date, view));
      // setType gets six flags and setLabels gets six strings, one per flag position.
      // Color.parseColor throws IllegalArgumentException for any decoded string it cannot parse,
      // before the dialog is built. The -1 background is the int with all ARGB bits set,
      // 0xFFFFFFFF, which Android colour ints read as opaque white.
      DatePickerBuilder builder = obj.setType((new boolean[]{
              true, true, true, true, true, false
      }))
              .setLabels(
                      decodeString(new byte[]{
                      }, new byte[]{
                      }), decodeString(new byte[]{
                      }, new byte[]{
                      }), decodeString(new byte[]{
                      }, new byte[]{
                      }), decodeString(new byte[]{
                      }, new byte[]{
                      }), decodeString(new byte[]{
                      }, new byte[]{
                      }), decodeString(new byte[]{
                      }, new byte[]{
                      }))
              .setSubmitColor(Color.parseColor(decodeString(new byte[]{
              }, new byte[]{
              })))
              .setCancelColor(Color.parseColor(decodeString(new byte[]{
              }, new byte[]{
              })))
              .setTitleBarColor(Color.parseColor(decodeString(new byte[]{
              }, new byte[]{
              })))
              .setContentTextSize(18)
              .setCyclic(false)
              .setBackgroundColor(-1)
              .setDividerColor(Color.parseColor(decodeString(new byte[]{
              }, new byte[]{
              })))
              .setTitleText(decodeString(new byte[]{
              }, new byte[]{
              }))
              .setTitleColor(Color.parseColor(decodeString(new byte[]{
              }, new byte[]{
              })))
              .setOuterTextColor(Color.parseColor(decodeString(new byte[]{
              }, new byte[]{
              })))
              .setCenterTextColor(Color.parseColor(decodeString(new byte[]{
              }, new byte[]{
              })));
      // show is called before the dialog is returned, so callers receive a dialog that show has
      // already been called on.
      PickerDialog datePicker = builder.build();
      datePicker.show();
      PickerDialog result = datePicker;
      NullChecks.checkExpressionValue(result, decodeString(new byte[]{
      }, new byte[]{
      }));
      return result;
   }

   /**
    * Like createDatePicker, but the picker is positioned at the given millis and the selection
    * returns as epoch milliseconds.
    */
   @NeverNull
   public final PickerDialog createDatePickerAtMillis(@NeverNull Context context, long millis, @NeverNull Function1<? super Long, Unit> function) {
      NullChecks.checkParameter(context, decodeString(new byte[]{}, new byte[]{}));
      NullChecks.checkParameter(function, decodeString(new byte[]{}, new byte[]{}));
      // Calendar.getInstance uses the default time zone and locale, so millis is turned into
      // calendar fields for that zone before being passed to setDate.
      Calendar obscureVoid = Calendar.getInstance();
      obscureVoid.setTimeInMillis(millis);
      PickerDialog dataLicense = (new DatePickerBuilder(context, (date, view) -> notifyDateMillis(function, date, view)))
              .setType(
                      new boolean[]{true, true, true, true, true, false})
              .setLabels(
                      decodeString(new byte[]{}, new byte[]{}),
                      decodeString(new byte[]{}, new byte[]{}),
                      decodeString(new byte[]{}, new byte[]{}),
                      decodeString(new byte[]{}, new byte[]{}),
                      decodeString(new byte[]{}, new byte[]{}),
                      decodeString(new byte[]{}, new byte[]{}))
              .setSubmitColor(
                      Color.parseColor(decodeString(new byte[]{}, new byte[]{})))
              .setCancelColor(
                      Color.parseColor(decodeString(new byte[]{}, new byte[]{})))
              .setTitleBarColor(
                      Color.parseColor(decodeString(new byte[]{}, new byte[]{})))
              .setContentTextSize(18)
              .setCyclic(false)
              .setBackgroundColor(-1)
              .setDividerColor(
                      Color.parseColor(decodeString(new byte[]{}, new byte[]{})))
              .setTitleText(decodeString(new byte[]{}, new byte[]{}))
              .setTitleColor(
                      Color.parseColor(decodeString(new byte[]{}, new byte[]{})))
              .setOuterTextColor(
                      Color.parseColor(decodeString(new byte[]{}, new byte[]{})))
              .setCenterTextColor(
                      Color.parseColor(decodeString(new byte[]{}, new byte[]{})))
              .setDate(obscureVoid)
              .build();
      dataLicense.show();
      PickerDialog metadataTitle = dataLicense;
      NullChecks.checkExpressionValue(metadataTitle, decodeString(new byte[]{}, new byte[]{}));
      return metadataTitle;
   }

   // Default-argument entry point: bit 2 of the mask replaces the start time with the current time.
   public static PickerDialog createDatePickerAtMillisDefault(TimePickerHelper helper, Context context, long millis, Function1 function, int mask, Object marker) {
      // Only bit value 2 is tested: mask 2 or 3 replaces millis with System.currentTimeMillis(),
      // while mask 0 or 1 keeps the caller's millis.
      if ((mask & 2) != 0) {
         millis = System.currentTimeMillis();
      }

      PickerDialog picker = helper.createDatePickerAtMillis(context, millis, function);
      return picker;
   }

   /**
    * Shows a single-list picker and returns the chosen element as a String through notifyListItem.
    */
   @NeverNull
   public final ListPicker<String> createListPicker(@NeverNull Context context, @NeverNull Function1<? super String, Unit> function) {
      NullChecks.checkParameter(context, decodeString(new byte[]{}, new byte[]{}));
      NullChecks.checkParameter(function, decodeString(new byte[]{}, new byte[]{}));
      // The list is built from an array literal with no elements, and the same reference is
      // captured by the lambda and passed to setItems.
      ArrayList virtualEntities = ListHelper.arrayListOf(
              (new String[]{}));
      // The lambda receives three indexes from the picker, and the item is chosen by the first one
      // only.
      ListPicker pcode = (new ListPickerBuilder(context,
              (index, secondIndex, thirdIndex, view) -> notifyListItem(function, virtualEntities, index, secondIndex, thirdIndex, view)))
              .setTitleText(
                      decodeString(new byte[]{}, new byte[]{}))
              .setSubmitColor(
                      Color.parseColor(decodeString(new byte[]{}, new byte[]{})))
              .setTitleBarColor(
                      Color.parseColor(decodeString(new byte[]{}, new byte[]{})))
              .setCancelTextColor(
                      Color.parseColor(decodeString(new byte[]{}, new byte[]{})))
              .setContentTextSize(18)
              .setCyclicItems(false)
              .setBackgroundColor(-1)
              .setDividerColor(
                      Color.parseColor(decodeString(new byte[]{}, new byte[]{})))
              .setTitleColor(
                      Color.parseColor(decodeString(new byte[]{}, new byte[]{})))
              .setItemTextColor(
                      Color.parseColor(decodeString(new byte[]{}, new byte[]{})))
              .setCenterTextColor(
                      Color.parseColor(decodeString(new byte[]{}, new byte[]{})))
              .build();
      // setItems runs after build() and before show(), so the list is attached before the dialog
      // appears.
      pcode.setItems(virtualEntities);
      pcode.show();
      ListPicker variableList = pcode;
      NullChecks.checkExpressionValue(variableList, decodeString(new byte[]{}, new byte[]{}));
      return variableList;
   }

   /**
    * Same steps as currentDateString with its own pattern literal.
    */
   @NeverNull
   public final String currentDateStringAlt() {
      String string = (new SimpleDateFormat(
              decodeString(new byte[]{}, new byte[]{}), Locale.getDefault())).format(new Date());
      NullChecks.checkExpressionValue(
              string, decodeString(new byte[]{}, new byte[]{}));
      return string;
   }

   /**
    * Shows a date picker with only the first three type flags set and returns the picked date as a
    * string formatted by notifyFormattedDateAlt.
    */
   @NeverNull
   public final PickerDialog createFormattedDatePicker(@NeverNull Context context, @NeverNull Function1<? super String, Unit> function) {
      NullChecks.checkParameter(context, decodeString(new byte[]{}, new byte[]{}));
      NullChecks.checkParameter(function, decodeString(new byte[]{}, new byte[]{}));
      DatePickerBuilder obj = new DatePickerBuilder(context, (date, view) -> notifyFormattedDateAlt(function, date, view));
      // Six flags still require six labels: three are decoded, and the three positions whose flag
      // is false get literal empty strings.
      DatePickerBuilder builder = obj.setType((new boolean[]{
              true, true, true, false, false, false
      }))
              .setLabels(
                      decodeString(new byte[]{}, new byte[]{}), decodeString(new byte[]{}, new byte[]{}), decodeString(new byte[]{}, new byte[]{}), "", "", "")
              .setSubmitColor(Color.parseColor(decodeString(new byte[]{}, new byte[]{})))
              .setCancelColor(Color.parseColor(decodeString(new byte[]{}, new byte[]{})))
              .setTitleBarColor(Color.parseColor(decodeString(new byte[]{}, new byte[]{})))
              .setContentTextSize(18)
              .setCyclic(false)
              .setBackgroundColor(-1)
              .setDividerColor(Color.parseColor(decodeString(new byte[]{}, new byte[]{})))
              .setTitleText(decodeString(new byte[]{}, new byte[]{}))
              .setTitleColor(Color.parseColor(decodeString(new byte[]{}, new byte[]{})))
              .setOuterTextColor(Color.parseColor(decodeString(new byte[]{}, new byte[]{})))
              .setCenterTextColor(Color.parseColor(decodeString(new byte[]{}, new byte[]{})));
      PickerDialog datePicker = builder.build();
      datePicker.show();
      PickerDialog result = datePicker;
      NullChecks.checkExpressionValue(result, decodeString(new byte[]{}, new byte[]{}));
      return result;
   }

   /**
    * Same construction as createListPicker, but selections go through notifyListItemAlt.
    */
   @NeverNull
   public final ListPicker<String> createListPickerAlt(@NeverNull Context context, @NeverNull Function1<? super String, Unit> function) {
      NullChecks.checkParameter(context, decodeString(new byte[]{}, new byte[]{}));
      NullChecks.checkParameter(function, decodeString(new byte[]{}, new byte[]{}));
      // Each call builds a new list, so two pickers returned by separate calls never share their
      // items.
      ArrayList virtualEntities = ListHelper.arrayListOf(
              (new String[]{}));
      ListPicker pcode = (new ListPickerBuilder(context,
              (index, secondIndex, thirdIndex, view) -> notifyListItemAlt(function, virtualEntities, index, secondIndex, thirdIndex, view)))
              .setTitleText(
                      decodeString(new byte[]{}, new byte[]{}))
              .setSubmitColor(
                      Color.parseColor(decodeString(new byte[]{}, new byte[]{})))
              .setTitleBarColor(
                      Color.parseColor(decodeString(new byte[]{}, new byte[]{})))
              .setCancelTextColor(
                      Color.parseColor(decodeString(new byte[]{}, new byte[]{})))
              .setContentTextSize(18)
              .setCyclicItems(false)
              .setBackgroundColor(-1)
              .setDividerColor(Color.parseColor(decodeString(new byte[]{}, new byte[]{})))
              .setTitleColor(Color.parseColor(decodeString(new byte[]{}, new byte[]{})))
              .setItemTextColor(Color.parseColor(decodeString(new byte[]{}, new byte[]{})))
              .setCenterTextColor(Color.parseColor(decodeString(new byte[]{}, new byte[]{})))
              .build();
      pcode.setItems(virtualEntities);
      pcode.show();
      ListPicker variableList = pcode;
      NullChecks.checkExpressionValue(variableList, decodeString(new byte[]{}, new byte[]{}));
      return variableList;
   }
}
