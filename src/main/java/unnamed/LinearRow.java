/*
 * A linear row kept as "subject = constant + sum of weight × variable", with weights held in a
 * VariableWeightRow over SolverState variables. The setup methods add fixed coefficient patterns,
 * and some also set the constant. setSubject pivots the row so that a chosen variable becomes the
 * subject, rescaling the constant and all weights. toString prints the equation in that form.
 */
package unnamed;

public class LinearRow implements Marker3 {

    public final VariableWeightRow row;

    public SolverState subject = null;

    public float constant = 0.0f;

    public boolean flag = false;

    @Override
    public final String toString() {
        String result;
        // A row with no subject prints "0" on the left of the equals sign.
        if (this.subject == null) {
            result = "0";
        } else {
            result = EnumLookupUtils.createBuilder("").append(this.subject).toString();
        }
        String s = EnumLookupUtils.concat(result, " = ");
        boolean addedsomething = false;
        // A zero constant is left out. A later term then prints with a leading sign only if its
        // weight is negative.
        if (this.constant != 0.0f) {
            s = EnumLookupUtils.createBuilder(s).append(this.constant).toString();
            addedsomething = true;
        }
        for (int i = 0; i < this.row.size; i++) {
            if (this.row.getVariable(i) != null) {
                float amount = this.row.getWeight(i);
                if (amount != 0.0f) {
                    // After the first term, each weight prints as " + " or " - " followed by its
                    // magnitude. A weight of 1 prints just the variable. Example: weights 1 then
                    // -2 give the first variable bare, then a minus and "2.0" before the second.
                    if (addedsomething) {
                        if (amount > 0.0f) {
                            s = EnumLookupUtils.createBuilder(s).append(" + ").toString();
                        } else {
                            s = EnumLookupUtils.createBuilder(s).append(" - ").toString();
                            amount *= -1.0f;
                        }
                    } else if (amount < 0.0f) {
                        s = EnumLookupUtils.createBuilder(s).append("- ").toString();
                        amount *= -1.0f;
                    }
                    if (amount == 1.0f) {
                        s = StringConcat.build(new StringBuilder(), s, String.valueOf(this.row.getVariable(i)));
                    } else {
                        StringBuilder builder = new StringBuilder();
                        builder.append(s);
                        builder.append(amount);
                        s = StringConcat.build(builder, " ", String.valueOf(this.row.getVariable(i)));
                    }
                    addedsomething = true;
                }
            }
        }
        // When no constant or non-zero weight was printed, the right side reads "0.0".
        if (!addedsomething) {
            s = EnumLookupUtils.concat(s, "0.0");
        }
        return s;
    }

    public LinearRow(Event cache) {
        this.row = new VariableWeightRow(this, cache);
    }

    /**
     * Adds the pattern -x1 + neg1 + a·x2 - a·neg2. Example: a = 0.5 gives weights -1, 1, 0.5 and
     * -0.5.
     */
    public final LinearRow setupFour(SolverState x1, SolverState neg1, SolverState x2, SolverState neg2, float a) {
        this.row.addVariable(x1, -1.0f);
        this.row.addVariable(neg1, 1.0f);
        this.row.addVariable(x2, a);
        this.row.addVariable(neg2, -a);
        return this;
    }

    /**
     * Gives half weight to c and d and minus half to a and b. The constant is -gap, so a gap of 4
     * yields a constant of -4.
     */
    public final LinearRow setupHalf(SolverState a, SolverState b, SolverState c, SolverState d, float gap) {
        this.row.addVariable(c, 0.5f);
        this.row.addVariable(d, 0.5f);
        this.row.addVariable(a, -0.5f);
        this.row.addVariable(b, -0.5f);
        this.constant = -gap;
        return this;
    }

    /**
     * A negative margin is stored as its magnitude, and every sign is flipped. Example: margin -8
     * gives constant 8 with weights +1, -1 and +1. Margin 0 leaves the constant unchanged and uses
     * the unflipped signs.
     */
    public final LinearRow setupThree(SolverState x1, SolverState x2, SolverState x_head, int margin) {
        boolean inverse = false;
        if (margin != 0) {
            if (margin < 0) {
                margin *= -1;
                inverse = true;
            }
            this.constant = margin;
        }
        if (!inverse) {
            this.row.addVariable(x1, -1.0f);
            this.row.addVariable(x2, 1.0f);
            this.row.addVariable(x_head, -1.0f);
        } else {
            this.row.addVariable(x1, 1.0f);
            this.row.addVariable(x2, -1.0f);
            this.row.addVariable(x_head, 1.0f);
        }
        return this;
    }

    /**
     * Same scheme as setupThree, but the margin variable's sign matches variableB rather than
     * variableA. With margin 5 this gives constant 5 and weights -1, +1, +1.
     */
    public final LinearRow setEquality(SolverState variableA, SolverState variableB, SolverState varibleMargin, int margin) {
        boolean inverse = false;
        if (margin != 0) {
            if (margin < 0) {
                margin *= -1;
                inverse = true;
            }
            this.constant = margin;
        }
        if (!inverse) {
            this.row.addVariable(variableA, -1.0f);
            this.row.addVariable(variableB, 1.0f);
            this.row.addVariable(varibleMargin, 1.0f);
        } else {
            this.row.addVariable(variableA, 1.0f);
            this.row.addVariable(variableB, -1.0f);
            this.row.addVariable(varibleMargin, -1.0f);
        }
        return this;
    }


    public void addUnit(SolverState error) {
        // weight grows with the variable's type
        float weight = 1.0f;
        // Each type step multiplies the weight by 1000: type 2 is 1e3 and type 5 is 1e12. Types
        // outside 1–5 keep weight 1.
        switch (error.type) {
            case 1:
                break;
            case 2:
                weight = 1000.0f;
                break;
            case 3:
                weight = 1.0E6f;
                break;
            case 4:
                weight = 1.0E9f;
                break;
            case 5:
                weight = 1.0E12f;
                break;
        }
        this.row.addVariable(error, weight);
    }

    /**
     * Adds the "ep" variable for this sign with weight +1 and the "em" variable with weight -1.
     */
    public final LinearRow setupError(ErrorInfo error, int sign) {
        this.row.addVariable(error.getVariable(sign, "ep"), 1.0f);
        this.row.addVariable(error.getVariable(sign, "em"), -1.0f);
        return this;
    }

    public final void setSubject(SolverState variable) {
        // An existing subject is moved back into the row with weight -1 before a new subject is
        // chosen.
        if (this.subject != null) {
            if (this.row == null) {
                int[] state = new int[3];
                new TintedDrawable().onStateChange(state);
                return;
            }
            this.row.addVariable(this.subject, -1.0f);
            this.subject = null;
        }
        if (this.row == null) {
            new VectorGroup().getTranslateX();
            return;
        }
        // The chosen variable's weight is taken out of the row and negated. Example: a weight of 2
        // gives amount -2, so a constant of 6 becomes -3 and every remaining weight is divided by
        // -2. A weight of -1 gives amount 1, and no rescaling is needed.
        float amount = -1.0f * this.row.removeVariable(variable, true);
        this.subject = variable;
        if (amount != 1.0f) {
            this.constant /= amount;
            int variableIndex = this.row.head;
            // Walks the row's linked list from head through next, stopping at the -1 end marker or
            // after size steps.
            for (int k = 0; variableIndex != -1 && k < this.row.size; k++) {
                VariableWeightRow pivotable = this.row;
                float[] weights = pivotable.weights;
                weights[variableIndex] = weights[variableIndex] / amount;
                variableIndex = pivotable.next[variableIndex];
            }
        }
    }
}
