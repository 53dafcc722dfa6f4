package unnamed;

/**
 * Stand-in: the type of one of Android-PickerView's PickerOptions fields (a listener / formatter of the
 * library) under the renamed name the code uses. PickerOptions only holds it; nothing calls a member.
 */
public interface ChangeListener {
}
