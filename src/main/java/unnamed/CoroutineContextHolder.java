package unnamed;

public interface CoroutineContextHolder {
    @NotNull
    CoroutineContext2 getCoroutineContext();
}
