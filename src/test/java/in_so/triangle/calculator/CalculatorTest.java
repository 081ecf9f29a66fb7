/*
 * Drives the calculator screen through its intent, variant chooser, input fields and solve button,
 * and checks the labels, result text and formula pages it produces. open() starts the screen for a
 * kind and confirms a variant, and solve() fills the fields picked by the number of values and
 * presses solve. The other helpers read view texts and the HTML last loaded into a WebView. Direct
 * calls check formatNumber, the inequality codes and the sine and cosine solvers. Expected numbers
 * follow formatNumber's rounding, so whole values show no decimals.
 */
package in_so.triangle.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The calculator screen (Triangle_Engineer): what it shows for the values typed, and the rules behind it. */
@RunWith(RobolectricTestRunner.class)
public class CalculatorTest {
    /**
     * Text the result view holds before any solve, and again after OK in the chooser clears the
     * inputs.
     */
    private static final String VALIDITY = "Triangle is valid if sum of 2 sides is greater than the length"
            + " of 3rd side.\n a+b>c and a+c>b and b+c>a \n ";
    private static final String VALID = "Valid Triangle with following Parameters\nSides are ";
    /**
     * Prefix of the failure message, which then quotes the failing sum with and without its
     * values.
     */
    private static final String INVALID = "Triangle is Invalid because for Validity\n a+b>c Or a+c>b Or b+c>a \n But Here, ";

    /**
     * Screen under test, replaced by each open() call and read by the helpers.
     */
    private Triangle_Engineer screen;

    /**
     * 3-4-5 is a right triangle: the height 2.40 is 3·4/5 on c, the median 3.61 is
     * ½√(2·3²+2·5²−4²) = ½√52 to b, and the bisector 4.22 is 2·4·5·cos(18.43°)/9 from α. With 1,
     * 2, 5 the sum a+b is 3, not above 5, so the result quotes that sum.
     */
    @Test
    public void threeSidesGiveTheAnglesAreaAndPerimeterOrTheBrokenInequality() {
        open(0, 0);
        solve("3", "4", "5");
        assertEquals(List.of("Angle (γ)", "Angle (α)", "Angle (β)"), answerLabels());
        assertEquals(VALID + "a = 3, b = 4 , c = 5\nAngles are α = 36.87, β =53.13, γ =90\n Area (A) = 6,"
                + " Perimeter(P)=12, Height(h)=2.40\n Bisector(N)=4.22, Median(M)=3.61", text(R.id.result_text));
        assertTrue(page(R.id.web_view_area_result).contains("$$A = 6$$"));
        assertTrue(page(R.id.web_view_perimeter_result).contains("$$p = {12}$$"));

        solve("1", "2", "5");
        assertEquals(INVALID + "a + b > c \n 1 + 2 > 5\n 3>5\n Which is Not True", text(R.id.result_text));
    }

    /**
     * Variant 1 takes a, b and the angle between them: c = √(9+16−0) = 5 gives the triangle above.
     * Variant 10 takes α, β and c: γ = 90, a = 10·sin30°/sin90°, b = 8.66 and the area 5·8.66/2 =
     * 21.65.
     */
    @Test
    public void twoSidesWithTheirAngleOrTwoAnglesWithASideSolveTheRest() {
        open(0, 1);
        solve("3", "4", "90");
        assertEquals("Side (c)", text(R.id.label_answer1));
        assertTrue(page(R.id.web_view_formula_d).contains("$$c={5 }$$"));
        assertEquals(VALID + "a = 3, b = 4 , c = 5\nAngles are α = 36.87, β =53.13, γ =90\n Area (A) = 6,"
                + " Perimeter(P)=12, Height(h)=2.40\n Bisector(N)=4.22, Median(M)=3.61", text(R.id.result_text));

        open(0, 10);
        solve("30", "60", "10");
        assertEquals(List.of("Angle(γ)", "Side(a)", "Side(b)"), answerLabels());
        // a shows as 5.00, not 5, because sin 30° as a double is not exactly 0.5, so the value is
        // not whole and keeps two decimals.
        assertTrue(page(R.id.web_view_formula_e).contains("$$a={5.00}$$"));
        assertEquals(VALID + "a = 5.00, b = 8.66 , c = 10\nAngles are α = 30, β =60, γ =90\n Area (A) = 21.65,"
                + " Perimeter(P)=23.66, Height(h)=4.33\n Bisector(N)=8.97, Median(M)=6.61", text(R.id.result_text));
    }

    @Test
    public void rightTriangleStartsFromSideAndAngleAndSolvesFromTwoLegs() {
        // -1 keeps the pre-checked variant, which asks for a and α.
        open(1, -1);
        assertEquals("α°:", text(R.id.label_input_two));
        // 40° rather than 30°: with 30° c = 6 is whole only while tan(30°) rounds to its nearest double
        solve("3", "40");
        assertEquals(List.of("Side(b)", "Side(c)", "Angle(β)"), answerLabels());
        // b = 3/tan40° = 3.58 and c = 3/sin40° = 4.67, so the area 3·3.58/2 is 5.36 and the
        // perimeter is 11.24.
        assertTrue(page(R.id.web_view_formula_d).contains("$$b={3.58}$$"));
        assertEquals(VALID + "a = 3, b = 3.58 , c = 4.67\nAngles are α = 40, β =50\n Area (A) = 5.36, Perimeter(P)=11.24",
                text(R.id.result_text));

        // Variant 0 takes the two legs.
        open(1, 0);
        solve("3", "4");
        assertEquals(VALID + "a = 3, b = 4 , c = 5\nAngles are α = 36.87, β =53.13\n Area (A) = 6, Perimeter(P)=12",
                text(R.id.result_text));
    }

    @Test
    public void isoscelesPerimeterIsTwoLegsPlusTheBaseAndTheBaseIsTwoLegsTimesCosBeta() {
        // Variant 0 takes base a = 6 and legs b = 5: height √(25−9) = 4, area 12, β = acos(3/5) =
        // 53.13 and α = 180 − 2·53.13 = 73.74.
        open(2, 0);
        solve("6", "5");
        assertEquals(List.of("Height(h)", "Angle(β)", "Angle(α)"), answerLabels());
        assertEquals(VALID + "a = 6, b = 5 , c = 5\nAngles are α = 73.74, β =53.13\n Height(h)=4Area(A)=12,"
                + " Perimeter(P)=16", text(R.id.result_text));
        assertTrue(page(R.id.web_view_perimeter_result).contains("$$P = {16 } $$"));

        // b with α (variant 3) or with β (variant 4): the base is 2b·cos β
        for (Object[] c : new Object[][] {{3, "90"}, {4, "45"}}) {
            open(2, (Integer) c[0]);
            solve("5", (String) c[1]);
            // With b = 5 and β = 45° the base is 7.07, the height 5·sin45° = 3.54 and the
            // perimeter 7.07+10 = 17.07, whether α = 90 or β = 45 is given.
            assertTrue(page(R.id.web_view_formula_e).contains("$$a = {7.07}$$"));
            assertEquals(VALID + "a = 7.07, b = 5 , c = 5\nAngles are α = 90, β =45\n Height(h)=3.54Area(A)=12.50, Perimeter(P)=17.07", text(R.id.result_text));
        }
    }

    @Test
    public void equilateralSideGivesHeightAreaAndPerimeter() {
        // Kind 3 shows no chooser, so the variant is ignored.
        open(3, -1);
        solve("2");
        assertEquals("Equilateral Triangle", screen.getSupportActionBar().getTitle().toString());
        assertEquals(List.of("Height(h)", "Area(A)", "Perimeter(P)"), answerLabels());
        // Side 2 gives height and area both √3 ≈ 1.73 and a perimeter of 6; the value goes through
        // the single input field.
        assertEquals(VALID + "a = 2\n Height(h)=1.73Area(A)=1.73, Perimeter(P)=6", text(R.id.result_text));
        assertTrue(page(R.id.web_view_formula_d).contains("$$h={1.73}$$"));
        assertTrue(page(R.id.web_view_formula_e).contains("$$A = {1.73}$$"));
        assertTrue(page(R.id.web_view_formula_f).contains("$$P={6}$$"));
    }

    @Test
    public void anEmptyFieldOrOneWithNoNumberAsksForTheMissingValueAndSolvesNothing() {
        open(0, 0);
        Dialog before = ShadowDialog.getLatestDialog();
        // Both the empty string and a lone "." count as missing.
        for (String third : new String[] {"", "."}) {
            solve("3", "4", third);

            Dialog missing = ShadowDialog.getLatestDialog();
            // assertNotSame proves that each attempt opens a new dialog instead of reusing the
            // last one.
            assertNotSame(before, missing);
            assertTrue(missing.isShowing());
            assertEquals("Some of the fields are missing?", ((TextView) missing.findViewById(android.R.id.message)).getText().toString());
            // The result keeps its starting text, so nothing was solved.
            assertEquals(VALIDITY, text(R.id.result_text));
            before = missing;
        }
    }

    @Test
    public void theMenuReopensTheChooserWhereCancelKeepsTheVariantAndOkRelabelsAndClears() {
        // kind, new variant, values for the starting variant, labels before, labels after
        Object[][] cases = {
            {0, 10, new String[] {"3", "4", "5"}, List.of("a:", "b:", "c:"), List.of("α°:", "β°:", "c:")},
            {1, 0, new String[] {"3", "30"}, List.of("a:", "α°:"), List.of("a:", "b:")},
            {2, 3, new String[] {"6", "5"}, List.of("a:", "b:"), List.of("b:", "α°:")},
        };
        // Each case solves with the starting variant, picks a new variant in the chooser and
        // cancels, after which labels, typed values and result must be unchanged. OK with the same
        // pick then relabels the inputs, empties every field and restores the starting result
        // text.
        for (Object[] c : cases) {
            int kind = (Integer) c[0];
            int variant = (Integer) c[1];
            String[] values = (String[]) c[2];
            open(kind, -1);
            solve(values);
            String result = text(R.id.result_text);

            Dialog chooser = menu();
            check(chooser, variant);
            chooser.findViewById(R.id.dialog_cancel_button).performClick();
            idle();
            assertEquals(c[3], inputLabels(kind));
            assertEquals(List.of(values), inputs(kind));
            assertEquals(result, text(R.id.result_text));

            chooser = menu();
            check(chooser, variant);
            chooser.findViewById(R.id.dialog_ok_button).performClick();
            idle();
            assertEquals(c[4], inputLabels(kind));
            assertEquals(Collections.nCopies(values.length, ""), inputs(kind));
            assertEquals(VALIDITY, text(R.id.result_text));
        }
    }

    @Test
    public void formatNumberDropsDecimalsOfWholeValuesAndKeepsTwoOtherwise() {
        // Whole values lose their decimals, others keep two, and a value below one keeps no
        // leading zero.
        Triangle_Engineer t = open(3, -1);
        assertEquals("5", t.formatNumber(5.0));
        assertEquals("2.50", t.formatNumber(2.5));
        assertEquals(".50", t.formatNumber(0.5));
    }

    @Test
    public void theInequalityNamesTheFirstFailingSumAndTheMessageQuotesIt() {
        Triangle_Engineer t = open(3, -1);
        // a degenerate triangle (one sum equal to the third side) fails too
        assertEquals(0, t.checkTriangleInequality(1.0, 2.0, 3.0));
        // Codes traced: (3,1,2) fails only b+c>a, as 1+2 = 3 is not above 3, giving 1; (1,3,2)
        // fails only a+c>b, giving 2; (1,2,3) fails a+b>c, giving 0; 5 means all three sums hold.
        assertEquals(1, t.checkTriangleInequality(3.0, 1.0, 2.0));
        assertEquals(2, t.checkTriangleInequality(1.0, 3.0, 2.0));
        assertEquals(5, t.checkTriangleInequality(3.0, 4.0, 5.0));
        // The message names the same failing sum: for (5,1,1), b+c = 2 is not above a = 5.
        assertEquals(INVALID + "b + c > a \n 1 + 1 > 5\n 2>5\n Which is Not True", t.buildInvalidMessage(5.0, 1.0, 1.0));
        assertEquals(INVALID + "a + c > b \n 1 + 1 > 5\n 2>5\n Which is Not True", t.buildInvalidMessage(1.0, 5.0, 1.0));
    }

    @Test
    public void cosineRuleGivesTheAngleOppositeTheLastSideAndTheSideOppositeTheAngle() {
        Triangle_Engineer t = open(3, -1);
        WebView f = t.findViewById(R.id.web_view_formula_a);
        WebView r = t.findViewById(R.id.web_view_formula_d);
        // The angle is acos((a²+b²−c²)/2ab): for 2, 3, 4 that is acos(−3/12) = 104.4775°. The side
        // is √(a²+b²−2ab·cos γ): for 2 and 3 at 120° that is √19 = 4.3589.
        assertEquals(90.0, t.solveAngleByCosine(3.0, 4.0, 5.0, "γ", "a", "b", "c", f, r), 1e-4);
        assertEquals(104.4775, t.solveAngleByCosine(2.0, 3.0, 4.0, "γ", "a", "b", "c", f, r), 1e-4);
        assertEquals(5.0, t.solveSideByCosine(3.0, 4.0, 90.0, "c", "a", "b", "γ", f, r), 1e-4);
        assertEquals(4.3589, t.solveSideByCosine(2.0, 3.0, 120.0, "c", "a", "b", "γ", f, r), 1e-4);
    }

    @Test
    public void sineRuleGivesTheAngleFromTwoSidesAndTheSideFromTwoAngles() {
        Triangle_Engineer t = open(3, -1);
        WebView f = t.findViewById(R.id.web_view_formula_a);
        WebView r = t.findViewById(R.id.web_view_formula_d);
        // The angle is asin(a·sin γ/c): asin(5·1/10) = 30° and asin(3/4) = 48.5904°. The side is
        // the known side times the ratio of the sines: 10·sin30°/sin90° = 5 and 5·sin60°/sin30° =
        // 8.6603.
        assertEquals(30.0, t.solveAngleBySine(5.0, 10.0, 90.0, "α", "a", "c", "γ", f, r), 1e-4);
        assertEquals(48.5904, t.solveAngleBySine(3.0, 4.0, 90.0, "α", "a", "b", "γ", f, r), 1e-4);
        assertEquals(5.0, t.solveSideBySine(30.0, 90.0, 10.0, "a", "α", "γ", "c", f, r), 1e-4);
        assertEquals(8.6603, t.solveSideBySine(60.0, 30.0, 5.0, "b", "β", "α", "a", f, r), 1e-4);
    }

    /** Starts the screen as the grid does; for kinds 0 to 2 picks the variant (-1: as pre-checked) and presses OK. */
    private Triangle_Engineer open(int kind, int variant) {
        // The item_Clicked extra picks the kind, in the same way as a tap on the grid.
        screen = Robolectric.buildActivity(Triangle_Engineer.class, new Intent().putExtra("item_Clicked", kind)).setup().get();
        idle();
        // Kinds 0 to 2 open a variant chooser after setup; kind 3 does not.
        if (kind < 3) {
            Dialog chooser = ShadowDialog.getLatestDialog();
            check(chooser, variant);
            chooser.findViewById(R.id.dialog_ok_button).performClick();
            idle();
        }
        return screen;
    }

    private void solve(String... values) {
        // The number of values picks the fields: the three side fields, the two general inputs, or
        // the single input.
        int[] ids = inputIds(values.length);
        for (int i = 0; i < ids.length; i++) {
            ((TextView) screen.findViewById(ids[i])).setText(values[i]);
        }
        screen.findViewById(R.id.solve_button).performClick();
        idle();
    }

    private Dialog menu() {
        // The change_input menu item reopens the chooser.
        shadowOf(screen).clickMenuItem(R.id.change_input);
        idle();
        Dialog chooser = ShadowDialog.getLatestDialog();
        assertTrue(chooser.isShowing());
        return chooser;
    }

    private static void check(Dialog chooser, int variant) {
        if (variant >= 0) {
            // Variant n is reached by adding n to the first radio button's id, so this relies on
            // the radio ids being consecutive.
            chooser.findViewById(R.id.radio_button1 + variant).performClick();
        }
    }

    private static int[] inputIds(int count) {
        return count == 3 ? new int[] {R.id.input_side_a, R.id.input_side_b, R.id.input_side_c}
                : count == 2 ? new int[] {R.id.input_one, R.id.input_two} : new int[] {R.id.input_single};
    }

    private List<String> inputs(int kind) {
        // Kind 0 uses the three side fields; the other kinds with a chooser use the two general
        // inputs.
        return texts(inputIds(kind == 0 ? 3 : 2));
    }

    private List<String> inputLabels(int kind) {
        return kind == 0 ? texts(new int[] {R.id.label_side_a, R.id.label_side_b, R.id.label_side_c})
                : texts(new int[] {R.id.label_input_one, R.id.label_input_two});
    }

    private List<String> answerLabels() {
        return texts(new int[] {R.id.label_answer1, R.id.label_answer2, R.id.label_answer3});
    }

    private List<String> texts(int[] ids) {
        List<String> out = new ArrayList<>();
        for (int id : ids) {
            out.add(text(id));
        }
        return out;
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private String page(int id) {
        // Reads the HTML last passed to loadDataWithBaseURL on that WebView.
        return shadowOf((WebView) screen.findViewById(id)).getLastLoadDataWithBaseURL().data;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
