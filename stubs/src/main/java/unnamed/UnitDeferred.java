package unnamed;

import kotlinx.coroutines.Job;

/** Stand-in: the kotlinx.coroutines.Job that launch returns, under the renamed name the code uses. */
public interface UnitDeferred extends Job {
}
