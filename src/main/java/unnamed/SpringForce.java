/*
 * Computes the closed-form motion of a damped harmonic oscillator of unit mass: from a
 * displacement and a velocity it returns both after deltaT. dampingRatio picks the overdamped,
 * critically damped or underdamped formula. The threshold fields are kept for callers;
 * updateValues does not read them.
 */
package unnamed;

/**
 * A damped spring pulling towards finalPosition (stiffness and damping ratio); updateValues steps
 * it by deltaT ms. It counts as settled once speed and distance are under the thresholds.
 */
public final class SpringForce {
    public double finalPosition;
    public double stiffness = 1500.0;
    public double dampingRatio = 0.5;
    public float valueThreshold = 0.01f;
    public float velocityThreshold = 0.0625f;

    public SpringForce(double finalPosition) {
        this.finalPosition = finalPosition;
    }

    public SpringState updateValues(double lastDisplacement, double lastVelocity, long deltaT) {
        // Natural frequency ω = √stiffness with unit mass; the default stiffness of 1500 gives
        // about 38.7 rad/s.
        double naturalFreq = Math.sqrt(this.stiffness);
        double ratio = this.dampingRatio;
        // deltaT is in milliseconds, so 16 ms becomes 0.016 s.
        double t = deltaT / 1000.0;
        // The motion is computed relative to the rest point, and the result adds finalPosition
        // back.
        double x0 = lastDisplacement - this.finalPosition;
        double displacement;
        double velocity;
        // Two real decay rates, so the value does not oscillate.
        if (ratio > 1.0) {
            double gammaPlus = -ratio * naturalFreq + naturalFreq * Math.sqrt(ratio * ratio - 1.0);
            double gammaMinus = -ratio * naturalFreq - naturalFreq * Math.sqrt(ratio * ratio - 1.0);
            double coeffA = x0 - (gammaMinus * x0 - lastVelocity) / (gammaMinus - gammaPlus);
            double coeffB = (gammaMinus * x0 - lastVelocity) / (gammaMinus - gammaPlus);
            displacement = coeffA * Math.exp(gammaMinus * t) + coeffB * Math.exp(gammaPlus * t);
            velocity = coeffA * gammaMinus * Math.exp(gammaMinus * t) + coeffB * gammaPlus * Math.exp(gammaPlus * t);
        } else if (ratio == 1.0) {
            double coeffA = x0;
            double coeffB = lastVelocity + naturalFreq * x0;
            displacement = (coeffA + coeffB * t) * Math.exp(-naturalFreq * t);
            velocity = (coeffA + coeffB * t) * Math.exp(-naturalFreq * t) * -naturalFreq + coeffB * Math.exp(-naturalFreq * t);
        } else {
            // With the default ratio of 0.5, dampedFreq is 38.73 × √0.75 ≈ 33.5 rad/s.
            double dampedFreq = naturalFreq * Math.sqrt(1.0 - ratio * ratio);
            double cosCoeff = x0;
            double sinCoeff = (1.0 / dampedFreq) * (ratio * naturalFreq * x0 + lastVelocity);
            displacement = Math.pow(Math.E, -ratio * naturalFreq * t)
                    * (cosCoeff * Math.cos(dampedFreq * t) + sinCoeff * Math.sin(dampedFreq * t));
            velocity = displacement * -naturalFreq * ratio
                    + Math.pow(Math.E, -ratio * naturalFreq * t)
                    * (-dampedFreq * cosCoeff * Math.sin(dampedFreq * t) + dampedFreq * sinCoeff * Math.cos(dampedFreq * t));
        }
        SpringState state = new SpringState();
        // The results are narrowed to float, so precision beyond float is lost from one step to
        // the next.
        state.value = (float) (displacement + this.finalPosition);
        state.velocity = (float) velocity;
        return state;
    }
}
