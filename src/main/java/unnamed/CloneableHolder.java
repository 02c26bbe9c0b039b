/*
 * Wraps a Job, answers clone() with copy(), and returns the wrapped job from getJob.
 */
package unnamed;

public final class CloneableHolder extends Wrapper implements Copyable {
    public CloneableHolder(Job job) {
        super(job);
    }

    @Override
    public final Object clone() {
        return copy();
    }

    @Override
    public final Job getJob() {
        return job;
    }

}
