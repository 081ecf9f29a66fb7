/*
 * Solves a triangle of one of four kinds, picked by the "item_Clicked" intent extra (triangleType
 * 0 any triangle, 1 right, 2 isoceles, 3 equilateral), from a set of known sides and angles chosen
 * in a radio dialog and held in variantIndex. updateLabels names the input fields and
 * updateUiForType draws the symbolic formulas before any numbers exist. Pressing Solve runs
 * readInputsAndSolve, which parses the fields and hands them to solveTriangle. Each solve helper
 * writes its formula to one WebView and its worked numbers to a paired one, then returns the
 * value, which later steps reuse. Every page is jqMath markup between htmlHeader and htmlFooter. A
 * banner loads once consentManager.canRequestAds() holds, and a preloaded interstitial can show on
 * back press.
 */
package in_so.triangle.calculator;

import consent.ConsentError;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.text.DecimalFormat;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The view fields are filled by findViewById in onCreate, so every render and solve method needs
 * onCreate to have run first. Many methods write into the same shared WebViews, so whatever runs
 * last decides what a view shows; solveTriangle relies on this to replace the symbolic pages drawn
 * by updateUiForType with the worked ones.
 */
public class Triangle_Engineer extends AppCompatActivity {
    TextView labelExtra1;
    TextView labelExtra2;
    TextView labelExtra3;
    TextView labelExtra4;
    TextView labelExtra5;
    /**
     * inputSideA to inputSideC hold the three values of the general triangle, inputOne and
     * inputTwo the two values of the right and isoceles cases, and inputSingle the side of the
     * equilateral one. Which quantity a field holds depends on variantIndex, as shown by the
     * captions updateLabels writes next to it.
     */
    EditText inputSideA;
    EditText inputSideB;
    EditText inputSideC;
    EditText inputSingle;
    EditText inputOne;
    Button solveButton;
    TextView labelSingle;
    TextView labelInputOne;
    EditText inputTwo;
    TextView labelInputTwo;
    TextView labelSideA;
    TextView labelSideB;
    TextView labelSideC;
    TextView validityText;
    ImageView imageTriangle;
    /**
     * Area, perimeter, altitude, bisector and median each have a formula view and a result view.
     * Several solve and render methods write to these fields directly instead of taking them as
     * arguments, so a general solve and an isoceles solve, for example, both end up in the same
     * area views.
     */
    WebView webViewAreaFormula;
    WebView webViewAreaResult;
    WebView webViewPerimeter;
    WebView webViewPerimeterResult;
    WebView webViewAltitude;
    WebView webViewAltitudeResult;
    /**
     * Formula views A, B and C show the three symbolic steps and D, E and F hold their worked
     * numbers; solveTriangle always pairs A with D, B with E and C with F, so the caption in
     * labelAnswer1 belongs to the A/D pair, labelAnswer2 to B/E and labelAnswer3 to C/F.
     */
    WebView webViewFormulaA;
    WebView webViewFormulaB;
    WebView webViewFormulaC;
    WebView webViewBisector;
    WebView webViewBisectorResult;
    WebView webViewFormulaD;
    WebView webViewFormulaE;
    WebView webViewFormulaF;
    WebView webViewMedian;
    WebView webViewMedianResult;
    TextView resultText;
    /**
     * setRowsVisible(true) shows rows 1 to 8 and the diagram together; each triangle type then
     * hides the rows it has no values for. Right and isoceles triangles hide rows 6, 7 and 8, and
     * the equilateral case also hides rows 1 and 2.
     */
    RelativeLayout layoutDiagram;
    LinearLayout layoutRow1;
    LinearLayout layoutRow2;
    LinearLayout layoutRow3;
    LinearLayout layoutRow4;
    LinearLayout layoutRow5;
    LinearLayout layoutRow6;
    LinearLayout layoutRow7;
    LinearLayout layoutRow8;
    /**
     * updateRowVisibility shows exactly one of these three formula rows, chosen by triangleType,
     * and leaves the other two hidden.
     */
    LinearLayout layoutFormulaRowOne;
    LinearLayout layoutFormulaRowTwo;
    LinearLayout layoutFormulaRowThree;
    /**
     * The nine figures are hidden by updateUiForType and made visible by solveTriangle, so they
     * appear only after a solve has run.
     */
    ImageView imageFigure1;
    ImageView imageFigure2;
    ImageView imageFigure3;
    ImageView imageFigure4;
    ImageView imageFigure5;
    ImageView imageFigure6;
    ImageView imageFigure7;
    ImageView imageFigure8;
    ImageView imageFigure9;
    /**
     * Captions of the three result steps. updateUiForType and solveTriangle set the same text for
     * a given type and variant, so a caption keeps its meaning when Solve replaces the symbolic
     * pages with worked ones.
     */
    TextView labelAnswer1;
    TextView labelAnswer2;
    TextView labelAnswer3;
    /**
     * HTML character references for α, β and γ. They render as letters both in the jqMath pages
     * and through Html.fromHtml. They are also compared with String.equals as variable names in
     * methods such as solveHalfAngle and solveAngleFromHeight, so a caller must pass these exact
     * fields for the Greek branches to match.
     */
    String alphaSymbol="&#945;";
    String betaSymbol="&#946;";
    String gammaSymbol ="&gamma;";
    /**
     * triangleType is the kind of triangle; variantIndex is the known-value set, where value n
     * matches radio button n+1 of the dialog. The captions used cover 0 to 15 for type 0, 0 to 8
     * for type 1 and 0 to 4 for type 2; type 3 has no variants.
     */
    int triangleType = 0,variantIndex = 0;

    /**
     * Opening of every page: it links the jqMath stylesheet and the jQuery and jqMath scripts from
     * the app's assets and sets white body text. Formulas between $$ pairs are laid out by those
     * scripts, so each WebView needs JavaScript, which configureWebView turns on.
     */
    String htmlHeader = "<html><head>" +
            "<link rel='stylesheet' href='file:///android_asset/mathscribe/jqmath-0.4.3.css'>" +
            "<script src='file:///android_asset/mathscribe/jquery-1.4.3.min.js'></script>" +
            "<script src='file:///android_asset/mathscribe/jqmath-etc-0.4.6.min.js'></script>" +
            "<style type='text/css'>body{color: #fff;}</style>" +
            "</head><body>";

    String baseUrl = "file:///android_asset/mathscribe/";

    String htmlFooter = "</body></html>";

    /**
     * Opened in onCreate under PrefKeys.prefsName in private mode, together with its editor.
     */
    public SharedPreferences preferences;
    SharedPreferences.Editor preferencesEditor;

    /**
     * Shows the isoceles relation between base and leg: "a" gives a = 2×b×cos(β) and "b" gives b =
     * a/(2×cos(β)). Any other variable leaves the page with no formula. updateUiForType calls it
     * for isoceles variants 1 to 4 ahead of solveCosineSide, which computes the same relation.
     */
    public void renderCosineFormulaA(String variable, String angle,  String sideCos,  WebView webViewFormulaA){
        String html = htmlHeader;

        if (variable.equals("a"))
        {
            // The β in both forms is betaSymbol itself, the base angle of the isoceles triangle,
            // so the page reads the same whichever angle name the caller holds.
            html = html + "$$a = {2&times;b &times cos(" + betaSymbol + ")}$$";
        }
        else if (variable.equals("b"))
        {
            html = html + "$$b = {{a}/{2 &times; cos(" + betaSymbol + ")}}$$";
        }

        html = html + htmlFooter;

        webViewFormulaA.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);

    }

    /**
     * Right triangle with a known leg and β: "b" returns side×tan(angle) and "a" returns
     * side/tan(angle), the angle in degrees. For example side 3 and angle 53.13 give tan ≈ 1.333
     * and b ≈ 4; for "a", side 4 and the same angle give 3. Any other variable returns 0.0. The
     * formula goes to the first WebView and three worked lines to the second.
     */
    public Double solveTangentSide(Double side, Double angle, String variable, String sideName, String angleName, WebView webViewFormulaA, WebView webViewTangentResult){
        String html = htmlHeader;
        if (variable.equals("b"))
        {
            html = html + "$$" + variable + " = {" + sideName + "&times;tan(" + angleName + ")}$$";
        }
        else if (variable.equals("a"))
        {
            html = html + "$$" + variable + " = {{" + sideName + "}/{tan(" + angleName + ")}}$$";
        }
        html = html + htmlFooter;

        webViewFormulaA.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);

        // The degree input is converted to radians before tan. Both the product and the quotient
        // are computed and the variable then picks one. An angle of 0 makes tanValue exactly 0, so
        // the quotient becomes infinite for a positive side.
        double tanValue = Math.tan(Math.toRadians(angle));
        Double tanFormulaB = side * tanValue;
        Double tanFormulaA = side / tanValue;
        Double sideBTan = 0.0;

        if (variable.equals("b"))
        {
            sideBTan = tanFormulaB;
        }
        else if (variable.equals("a"))
        {
            sideBTan = tanFormulaA;
        }

        String htmlResultTan = htmlHeader;
        if (variable.equals("b"))
        {
            // Worked lines: the substituted formula, then with tan evaluated, then the result.
            // formatNumber rounds each shown number to two places, so tan 53.13° appears as 1.33
            // while the full value is used in the product.
            htmlResultTan = htmlResultTan + "$$" + variable + "={" + formatNumber(side) + "&times;tan(" + formatNumber(angle) + ")}$$" + "<br/>" +
                    "$$" + variable + "={" + formatNumber(side) + "&times;" + formatNumber(tanValue) + "}$$" + "<br/>" +
                    "$$" + variable + "={" + formatNumber(tanFormulaB) + "}$$<br/>" + htmlFooter;
        }
        else if(variable.equals("a"))
        {
            htmlResultTan = htmlResultTan + "$$" + variable + "={{" + formatNumber(side) + "}/{tan(" + formatNumber(angle) + ")}}$$" + "<br/>" +
                    "$$" + variable + "={{" + formatNumber(side) + "}/{" + formatNumber(tanValue) + "}}$$" + "<br/>" +
                    "$$" + variable + "={" + formatNumber(tanFormulaA) + "}$$<br/>" + htmlFooter;
        }

        webViewTangentResult.loadDataWithBaseURL(baseUrl, htmlResultTan, "text/html", "UTF-8", null);

        return sideBTan;

    }

    /**
     * Symbolic form only, matching solveTangentSide: "b" shows b = side×tan(angle) and "a" shows a
     * = side/tan(angle), using the names passed in. updateUiForType uses it for right-triangle
     * variants 4 and 6, where the known angle is β.
     */
    public void renderTangentFormula(String variable, String side,  String angle,  WebView webViewFormulaA){
        String html = htmlHeader;

        if (variable.equals("b"))
        {
            html = html + "$$" + variable + " = {" + side + "&times;tan(" + angle + ")}$$";
        }
        else if (variable.equals("a"))
        {
            html = html + "$$" + variable + " = {{" + side + "}/{tan(" + angle + ")}}$$";
        }

        html = html + htmlFooter;

        webViewFormulaA.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);

    }

    /**
     * Counterpart of solveTangentSide for a known α, with the branches the other way round: "a"
     * returns side×tan(angle) and "b" returns side/tan(angle). Variant 3 passes a and α, so a = 3
     * and α = 36.87 (tan ≈ 0.75) give b = 3/0.75 = 4; variant 5 passes b and α, so 4 × 0.75 gives
     * a = 3. Other letters return 0.0.
     */
    public Double solveTangentAngleSide(Double side, Double angle, String sideBA, String sideName, String angleName, WebView webViewFormulaA, WebView webViewFormulaC){
        String html = htmlHeader;

        if (sideBA.equals("a"))
        {
            html = html + "$$" + sideBA + " = {" + sideName + "&times;tan(" + angleName + ")}$$";
        }
        else if (sideBA.equals("b"))
        {
            html = html + "$$" + sideBA + " = {{" + sideName + "}/{tan(" + angleName + ")}}$$";
        }

        html = html + htmlFooter;

        webViewFormulaA.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);

        double tcValue = Math.tan(Math.toRadians(angle));
        Double tanFormulaB = side * tcValue;
        Double tanFormulaA = side / tcValue;
        Double sideATan = 0.0;

        if (sideBA.equals("a"))
        {
            sideATan = tanFormulaB;
        }
        else if (sideBA.equals("b"))
        {
            sideATan = tanFormulaA;
        }

        // Same three-line layout as in solveTangentSide; the last line carries the value this
        // method returns.
        String htmlResultTan = htmlHeader;
        if (sideBA.equals("a"))
        {
            htmlResultTan = htmlResultTan + "$$" + sideBA + "={" + formatNumber(side) + "&times;tan(" + formatNumber(angle) + ")}$$" + "<br/>" +
                    "$$" + sideBA + "={" + formatNumber(side) + "&times;" + formatNumber(tcValue) + "}$$" + "<br/>" +
                    "$$" + sideBA + "={" + formatNumber(tanFormulaB) + "}$$<br/>" + htmlFooter;
        }
        else if(sideBA.equals("b"))
        {
            htmlResultTan = htmlResultTan + "$$" + sideBA + "={{" + formatNumber(side) + "}/{tan(" + formatNumber(angle) + ")}}$$" + "<br/>" +
                    "$$" + sideBA + "={{" + formatNumber(side) + "}/{" + formatNumber(tcValue) + "}}$$" + "<br/>" +
                    "$$" + sideBA + "={" + formatNumber(tanFormulaA) + "}$$<br/>" + htmlFooter;
        }

        webViewFormulaC.loadDataWithBaseURL(baseUrl, htmlResultTan, "text/html", "UTF-8", null);

        return sideATan;

    }

    /**
     * Right triangle with hypotenuse and one acute angle: the result is sideA×sin(angleC), degrees
     * in, and the variable picks which letter the pages show. Variant 7 passes c and α, so c = 5
     * and α = 36.87 give sin ≈ 0.6 and a ≈ 3. Variant 8 passes c and β to get b. A variable other
     * than "a" or "b" returns 0.0.
     */
    public Double solveSineArea(Double sideA, Double angleC, String variable,String angleA,String sideBSine,WebView webViewSineArea,WebView webViewSineAreaResults) {

        String html = htmlHeader;
        if (variable.equals("b")) {
            html = html + "$$b = {c&times;sin(" +betaSymbol + ")}$$";
        } else if (variable.equals("a")) {
            html = html + "$$a = {c&times;sin(" +  alphaSymbol + ")}$$";
        }
        html = html + htmlFooter;

        webViewSineArea.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);

        double sinAlphaRad = Math.sin(Math.toRadians(angleC));
        Double sineFormulaA = sideA * sinAlphaRad;
        Double sineFormulaB = sideA * sinAlphaRad;
        Double sineFormulaC = 0.0;

        if (variable.equals("b"))
        {
            sineFormulaC = sineFormulaA;
        }
        else if (variable.equals("a"))
        {
            sineFormulaC = sineFormulaB;
        }

        String sineAreaResultHtml = htmlHeader;

        if (variable.equals("b"))
        {
            sineAreaResultHtml = sineAreaResultHtml + "$$" + variable + "={" + formatNumber(sideA) + "&times;sin(" + formatNumber(angleC) + ")}$$" + "<br/>" + "$$" + variable + "={" + formatNumber(sideA) + "&times;" + formatNumber(sinAlphaRad) + "}$$" + "<br/>" + "$$" + variable + "={" + formatNumber(sineFormulaA) + "}$$" + "<br/>" + htmlFooter;
        }
        else if (variable.equals("a"))
        {
            sineAreaResultHtml = sineAreaResultHtml + "$$" + variable + "={" + formatNumber(sideA) + "&times;sin(" + formatNumber(angleC) + ")}$$" + "<br/>" + "$$" + variable + "={" + formatNumber(sideA) + "&times;" + formatNumber(sinAlphaRad) + "}$$" + "<br/>" + "$$" + variable + "={" + formatNumber(sineFormulaB) + "}$$" + "<br/>" + htmlFooter;
        }

        webViewSineAreaResults.loadDataWithBaseURL(baseUrl, sineAreaResultHtml, "text/html", "UTF-8", null);
        return sineFormulaC;

    }

    /**
     * Symbolic step for right-triangle variant 8, which passes "b" and gets b = c×sin(β) on the
     * page.
     */
    public void renderSineFormula(String variable, String sideA, String sideB,WebView webViewSineArea) {

        String html = htmlHeader;
        if (variable.equals("b")) {
            html = html + "$$b = {c&times;sin(" + betaSymbol+")}$$";
        } else if (variable.equals("a")) {
            html = html + "$$a = {c&times;cos(" + alphaSymbol+")}$$";
        }
        html = html + htmlFooter;

        webViewSineArea.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);

    }

    /**
     * Symbolic step for right-triangle variant 7: only "a" writes a formula, a = c×sin(α); any
     * other variable loads a page with no formula.
     */
    public void renderHalfSineFormula(String variable, String sideA, String sideB,WebView webViewSineArea) {

        String html = htmlHeader;
        if (variable.equals("a")) {
            html = html + "$$a = {c&times;sin(" + alphaSymbol + ")}$$";
        }
        html = html + htmlFooter;

        webViewSineArea.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);

    }

    /**
     * Area from base and height, A = a×h/2, used by every isoceles variant with the base a and the
     * height from solveHeight. For a = 8 and h = 3 the product 24 halves to 12. The formula page
     * and the three worked lines go to the two views passed in, which solveTriangle sets to the
     * shared area views.
     */
    public Double solveTriangleArea(Double areaA, Double areaH, WebView webViewAreaFormula, WebView webViewAreaResult) {
        String html = htmlHeader;

        html = html + "$$Area" + " (" + "A" + ")" + " = { {a &times; h} /{2}}$$";

        html = html + htmlFooter;

        webViewAreaFormula.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);

        double product = areaA * areaH;
        Double areatriangle = product / 2;
        String areaResultHtml = htmlHeader;

        areaResultHtml = areaResultHtml + "$$A = { {" + formatNumber(areaA) + " &times; " + formatNumber(areaH) + "} /{2}}$$" +
                "$$A = { {" + formatNumber(product) + "} /{2}}$$" +
                "$$A = {" + formatNumber(areatriangle) + " }$$" + htmlFooter;

        webViewAreaResult.loadDataWithBaseURL(baseUrl, areaResultHtml, "text/html", "UTF-8", null);

        return areatriangle;

    }

    /**
     * Symbolic A = a×h/2 alone, drawn by updateUiForType for each isoceles variant before any
     * numbers exist.
     */
    public void renderAreaFormula(WebView webViewAreaFormula) {
        String html = htmlHeader;

        html = html + "$$Area" + " (" + "A" + ")" + " = { {a &times; h} /{2}}$$";

        html = html + htmlFooter;

        webViewAreaFormula.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);

    }

    /**
     * Length of the bisector of the angle at the vertex opposite side a: N =
     * 2×√(b×c×p×(p−a))/(b+c), with p the half perimeter. For sides 3, 4, 5: p = 6, p−a = 3, the
     * product is 360, √360 ≈ 18.97, doubled ≈ 37.95, and over b+c = 9 gives ≈ 4.22. It writes to
     * the webViewBisector fields.
     */
    public Double solveBisector(Double sideA, Double sideB, Double sideC ) {
        String html = htmlHeader;

        html = html + "$$N={2&times {\u221a{b&times;c&times;p&times;(p-a)}}/{b+c}}$$";

        html = html + htmlFooter;

        webViewBisector.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
        // p is the half perimeter, computed here again from the three sides; it is the same p that
        // solveAreaHeron and solveAltitudeHeron use. When a exceeds b + c, p − a is negative, the
        // radicand goes below zero and the result is NaN.
        Double valueOfp = (sideA + sideB + sideC) / 2;
        Double valueOfPa = valueOfp - sideA;
        Double valueOfbc = sideB * sideC * valueOfp * valueOfPa;
        Double valueOfsum = sideB + sideC;
        Double valueOfsqrt = Math.sqrt(valueOfbc);
        Double valueOfTwiceSqrt = valueOfsqrt * 2;
        Double valueOfroot = valueOfTwiceSqrt / valueOfsum;

        String bisectorResultHtml = htmlHeader;

        bisectorResultHtml = bisectorResultHtml + "$$N = {2 &times; {\u221a{" + formatNumber(sideB) + "&times;" + formatNumber(sideC) + "&times;" + formatNumber(valueOfp) + "&times;(" + formatNumber(valueOfp) + "-" + formatNumber(sideA) + ")}}/{" + formatNumber(sideB) + "+" + formatNumber(sideC) + "}}$$" +
                "<br/>" + "$$N ={2 &times; {\u221a{" + formatNumber(sideB) + "&times;" + formatNumber(sideC) + "&times;" + formatNumber(valueOfp) + "&times;" + formatNumber(valueOfPa) + "}}/{" + formatNumber(valueOfsum) + "}}$$" +
                "<br/>" + "$$N ={2 &times; {\u221a{" + formatNumber(valueOfbc) + "}}/{" + formatNumber(valueOfsum) + "}}$$" +
                "$$N ={2 &times; {" + formatNumber(valueOfsqrt) + "}/{" + formatNumber(valueOfsum) + "}}$$" + "$$N ={{" + formatNumber(valueOfTwiceSqrt) + "}/{" + formatNumber(valueOfsum) + "}}$$" + "$$N = " + formatNumber(valueOfroot) + "$$" +

                htmlFooter;

        webViewBisectorResult.loadDataWithBaseURL(baseUrl, bisectorResultHtml, "text/html", "UTF-8", null);

        return valueOfroot;

    }


    /**
     * Isoceles base angle from height and base: with betaSymbol as the variable it returns
     * atan(2h/a) in degrees. h = 3 and a = 8 give 6/8 = 0.75 and β ≈ 36.87°. solveTriangle calls
     * it only with betaSymbol, right after solveHeight, and a variable matching neither branch
     * returns 0.0.
     */
    public Double solveAngleFromHeight(Double sideH, Double sideA, String variable,String heightName,String baseName,WebView webFormulaEvalA,WebView webFormulaEvalB) {
        String html = htmlHeader;

        if (variable.equals(betaSymbol)) {
            html = html + "$$" + variable + " = {{tan^{-1}}({{2&times;h}/{a}})}$$";
        } else if (variable.equals("a")) {
            html = html + "$$" + variable + " = {{2&times;h}/{tan(" + betaSymbol + ")}}$$";
        }
        html = html + htmlFooter;

        webFormulaEvalA.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);

        // 2h over the base is the tangent of β because the height meets the base at its midpoint:
        // tan β = h/(a/2) = 2h/a.
        Double mulAlphaVal = 2 * sideH;
        Double divAlphaVal = mulAlphaVal / sideA;
        Double atanOfAlpha = Math.toDegrees(Math.atan(divAlphaVal));
        Double alphaPrimVal = Math.tan(Math.toRadians(sideA));
        Double hdivAlpha = mulAlphaVal / alphaPrimVal;

        Double requiredHeight = 0.0;

        if (variable.equals(betaSymbol))
            requiredHeight = atanOfAlpha;
        else if (variable.equals("a"))
            requiredHeight = hdivAlpha;


        String resultAlphaHeight = htmlHeader;
        if (variable.equals(betaSymbol)) {
            resultAlphaHeight = resultAlphaHeight + "$$" + variable + " = {{tan^{-1}}({{2&times;" + formatNumber(sideH) + "}/{" + formatNumber(sideA)
                    + "}})}$$" + "$$" + variable + " = {{tan^{-1}}({{" + formatNumber(mulAlphaVal) + "}/{" + formatNumber(sideA) + "}})}$$" +
                    "$$" + variable + " = {{tan^{-1}}({{" + formatNumber(divAlphaVal) + "}})}$$" +
                    "$$" + variable + "={" + formatNumber(atanOfAlpha) + "&deg;}$$<br/>" + htmlFooter;
        } else if (variable.equals("a")) {
            resultAlphaHeight = resultAlphaHeight + "$$" + variable + " = {{2&times;" + sideH + "}/{tan(" + sideA + ")}}$$" + "$$" + variable + "={{" +
                    formatNumber(mulAlphaVal) + "}/{" + formatNumber(alphaPrimVal) + "}}$$" + "<br/>" + "$$" + variable + "={" + formatNumber(hdivAlpha) + "}$$<br/>" + htmlFooter;

        }

        webFormulaEvalB.loadDataWithBaseURL(baseUrl, resultAlphaHeight, "text/html", "UTF-8", null);
        return requiredHeight;

    }

    /**
     * Symbolic bisector formula into webViewBisector, drawn by updateUiForType for every
     * general-triangle variant before solving.
     */
    public void renderBisectorFormula() {
        String html = htmlHeader;
        html = html + "$$N={2&times {\u221a{b&times;c&times;p&times;(p-a)}}/{b+c}}$$";

        html = html + htmlFooter;
        webViewBisector.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
    }

    /**
     * Symbolic form of the β step used for isoceles variant 0: with betaSymbol it shows β =
     * tan⁻¹(2h/a), the relation solveAngleFromHeight evaluates.
     */
    public void renderAngleFormula(String variable, String angle,  String sideAngle, WebView webViewFormulaA){

        String html = htmlHeader;

        if (variable.equals(betaSymbol))
        {
            html = html + "$$" + variable + " = {{tan^{-1}}({{2&times;h}/{a}})}$$";
        }
        else if (variable.equals("a"))
        {
            html = html + "$$" + variable + " = {{2&times;h}/{tan(" + betaSymbol + ")}}$$";
        }

        html = html + htmlFooter;

        webViewFormulaA.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);

    }

    /**
     * Median drawn to side b: M = √(2c² + 2a² − b²)/2. Sides a, b, c = 3, 4, 5 give 50 + 18 − 16 =
     * 52, √52 ≈ 7.21 and M ≈ 3.61. It writes to the webViewMedian fields. A radicand below zero,
     * which real triangles never produce, makes the result NaN; 1, 5, 1 gives 2 + 2 − 25 = −21.
     */
    public Double solveMedian(Double sideA, Double sideB, Double sideC ) {
        String html = htmlHeader;

        html = html + "$$M={\u221a{2c^2+2a^2-b^2}/{2}}$$";
        html = html + htmlFooter;

        webViewMedian.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
        String result = htmlHeader;

        Double c2 = sideC * 2 * sideC;  // 2c^2
        Double a2 = sideA * 2 * sideA;    // 2a^2
        Double b2 = sideB * sideB;  // b^2
        Double radicand = c2 + a2 - b2;
        Double root = Math.sqrt(radicand);
        Double median = root / 2;

        result = result + "$$M = {\u221a{{(2&times;" + formatNumber(sideC) + "^2)}+{(2&times;" +
                formatNumber(sideA) + "^2)}-{" + formatNumber(sideB) + "^2}}/{2}}$$" +
                "<br/>" + "$$M = {\u221a{{(2&times;" + formatNumber(sideC * sideC) + ")}+{(2&times;" + formatNumber(sideA * sideA) + ")}-{" + formatNumber(sideB * sideB) + "}}/{2}}$$" +
                "<br/>" + "$$M = {\u221a{{" + formatNumber(sideC * 2 * sideC) + "}+{" + formatNumber(sideA * 2 * sideA) + "}-{" + formatNumber(sideB * sideB) + "}}/{2}}$$" +
                "<br/>" + "$$M = {\u221a{" + formatNumber(radicand) + "}/{2}}$$" + "<br/>" + "$$M = {{" + formatNumber(root) + "}/{2}}$$" + "<br/>" +
                "$$M = {" + formatNumber(median) + "}$$" + htmlFooter;

        webViewMedianResult.loadDataWithBaseURL(baseUrl, result, "text/html", "UTF-8", null);

        return median;

    }
    /**
     * Isoceles height onto the base a: half the base, the height and the leg b form a right
     * triangle, so h = √(b² − a²/4). For a = 8 and b = 5: 25 − 16 = 9 and h = 3. When b equals a/2
     * the index is 0 and h is 0; when b is shorter, the index is negative and h is NaN, and
     * solveTriangle still passes that on to the angle and area steps.
     */
    public Double solveHeight(Double sideA, Double sideB, WebView webViewAltitude, WebView webViewAltitudeResult) {
        String html = htmlHeader;
        html = html + "$$" + "height" + " " + "(h)" + " = {\u221a{{b^2} - {{a^2}/{4}}}}$$";
        html = html+ htmlFooter;

        webViewAltitude.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
        String result = "";
        result = result + htmlHeader;
        Double b2 = sideB * sideB;
        Double a2 = sideA * sideA;
        Double a2by4 = a2 / 4;
        Double index = b2 - a2by4;
        Double heightResult = Math.sqrt(index);
        result = result + "$$" + "h = {\u221a{{" + formatNumber(sideB) + "^2} - {{" + formatNumber(sideA) + "^2}/{4}}}}$$" +
                "$$" + "h = {\u221a{" + formatNumber(b2) + " - {" + formatNumber(a2) + "}/{4}}}$$" +
                "$$" + "h = {\u221a{" + formatNumber(b2) + " - " + formatNumber(a2by4) + "}}$$" +
                "$$" + "h = {\u221a{" + formatNumber(index) + "}}$$" +
                "$$" + "h = {" + formatNumber(heightResult) + "}$$" + htmlFooter;

        webViewAltitudeResult.loadDataWithBaseURL(baseUrl, result, "text/html", "UTF-8", null);
        return heightResult;
    }

    /**
     * Symbolic median formula into webViewMedian, drawn by updateUiForType for the general
     * triangle before solving.
     */
    public void renderMedianFormula() {

        String  html = htmlHeader;
        html = html + "$$M={\u221a{2c^2+2a^2-b^2}/{2}}$$";
        html = html + htmlFooter;

        webViewMedian.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);

    }

    /**
     * Symbolic isoceles height formula into whichever view the caller passes: view A for variant
     * 0, view C for variants 1 to 4.
     */
    public void renderHeightFormula(WebView webViewAltitude) {
        String html = htmlHeader;
        html = html + "$$" + "height" + " " + "(h)" + " = {\u221a{{b^2} - {{a^2}/{4}}}}$$";

        html = html + htmlFooter;

        webViewAltitude.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);

    }

    // Right triangle: the two acute angles add up to 90 degrees
    public Double solveComplementAngle(Double knownAngle, String variable, String knownAngleName, WebView webViewComplementA, WebView webViewComplementB){
        // The result is 90 − knownAngle, so 36.87 gives 53.13; variable and knownAngleName only
        // label the pages. Right-triangle variants 3 to 8 use it for the acute angle that was not
        // entered. A known angle of 90 or more gives zero or a negative result, and nothing here
        // stops it.
        String html = htmlHeader;
        html = html + "As, $$" + variable + "&deg; +" + knownAngleName + "&deg; ={90&deg}$$<br/>Therefore, $$" + variable + "&deg; ={90&deg; - " + knownAngleName + " &deg;}$$";
        html = html + htmlFooter;

        webViewComplementA.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);

        Double subAnglesRightAngle0 = 90 - knownAngle;
        String resultHtmlRightAngle = htmlHeader;

        resultHtmlRightAngle = resultHtmlRightAngle +"$$" + variable + "={" + "90&deg; - " + formatNumber(knownAngle) + "}$$" + "$$" + variable + "={" + formatNumber(subAnglesRightAngle0) + "&deg;}$$" + htmlFooter;

        webViewComplementB.loadDataWithBaseURL(baseUrl, resultHtmlRightAngle, "text/html", "UTF-8", null);

        return subAnglesRightAngle0;
    }

    /**
     * This returns 2 × sideB + sideA. For 6 and 5 that is 16. The callers pass the base a as
     * sideA.
     */
    public Double solvePerimeterTwoSides(Double sideA, Double sideB) {
        String html = htmlHeader;
        html = html + "$$P = {2b + a } $$";
        html = html + htmlFooter;

        // Writes to the webViewPerimeter fields it shares with solvePerimeter and
        // renderPerimeterGeneral, so whichever runs last decides what the perimeter rows show.
        webViewPerimeter.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
        String p = htmlHeader;

        Double b2 = 2 * sideB + sideA;
        p = p + "$$P = {(2&times" + formatNumber(sideB) + ") + " + formatNumber(sideA) + " } $$" +
                "$$P = {(2&times" + formatNumber(sideB) + ") + " + formatNumber(sideA) + " } $$" +
                "$$P = {" + formatNumber((2 * sideB)) + " + " + formatNumber(sideA) + " } $$" +
                "$$P = {" + formatNumber(b2) + " } $$" +
                htmlFooter;

        webViewPerimeterResult.loadDataWithBaseURL(baseUrl, p, "text/html", "UTF-8", null);

        return b2;
    }

    /**
     * Symbolic complement rule, variable + angle = 90°, drawn for right-triangle variants 3 to 8;
     * the solving counterpart is solveComplementAngle.
     */
    public void renderComplementFormula(String variable, String angle,  WebView webViewComplementB) {
        String html = htmlHeader;
        html = html + "As, " + "$$" + variable + "+" + angle + "={90&deg}$$<br/>Therefore, $$" + variable + "={90&deg; - " + angle + "}$$";
        html = html+htmlFooter;

        webViewComplementB.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);

    }


    /**
     * Isoceles perimeter P = 2b + a into webViewPerimeter, drawn by updateUiForType before
     * solving; the general and right cases draw p = a+b+c there instead.
     */
    public void renderPerimeterFormula() {

        String html = htmlHeader;
        html = html + "$$P = {2b + a } $$";
        html = html+ htmlFooter;

        webViewPerimeter.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);

    }

    /**
     * Law of sines solved for an angle: the result is asin(sideOne×sin(angle)/sideTwo) in degrees.
     * With sideOne = 5, sideTwo = 10 and angle = 90 the ratio is 0.5 and the result is 30°. asin
     * only returns values from −90° to 90°, so when two triangles fit the data the obtuse angle is
     * never the one returned, and a ratio above 1, such as 10, 5 and 90 giving 2, yields NaN.
     */
    public Double solveAngleBySine(Double sideOne, Double sideTwo, Double angle, String variable, String sideOneName, String sideTwoName,
                                   String angleName, WebView webViewSine, WebView webViewSineRule) {
        String html = htmlHeader;
        html = html + "By using the law of Sine$$ {{sin(" + variable + ")}/{" + sideOneName + "}={{sin(" + angleName + ")}/{" + sideTwoName + "}}$$" +
                "<br/>Or $$" + variable + " &deg; ={sin^{-1} ({{ " + sideOneName + " &times; sin(" + angleName + ")}/ {" + sideTwoName + "}})}$$";
        html = html + htmlFooter;

        webViewSine.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);

        // The angle goes through toRadians before sin and asin's result comes back through
        // toDegrees, so callers work in degrees throughout. A NaN here flows into solveThirdAngle
        // and solveSideBySine in the general variants 4 to 9.
        Double sineSideRBeta = Math.sin(Math.toRadians(angle));
        Double numerator = sideOne * sineSideRBeta;
        Double sineRatio = numerator / (sideTwo);
        Double sinSideAngle = Math.toDegrees(Math.asin(sineRatio));

        String resultHtmlSineLaw = htmlHeader + " $$" + variable + "={sin^{-1} ({{ " + formatNumber(sideOne) + " &times; " + "sin(" + formatNumber(angle) + ")}/ {" + formatNumber(sideTwo) + "}})}$$" +
                " $$" + variable + "={sin^{-1} ({{ " +
                formatNumber(sideOne) + " &times; " + formatNumber(sineSideRBeta) + "}/ {" + formatNumber(sideTwo) + "}})}$$" +
                " $$" + variable + "={sin^{-1} ({{ " + formatNumber(numerator) + "}/ {" + formatNumber(sideTwo) + "}})}$$" +
                " $$" + variable + "={sin^{-1} ({{ " + formatNumber(sineRatio) + "}})}$$" +
                " $$" + variable + " ={ " + formatNumber(sinSideAngle) + "&deg;}$$" + htmlFooter;

        webViewSineRule.loadDataWithBaseURL(baseUrl, resultHtmlSineLaw, "text/html", "UTF-8", null);

        return sinSideAngle;
    }

    /**
     * Symbolic form of solveAngleBySine using letter names only, drawn by updateUiForType for
     * general variants 4 to 9.
     */
    public void renderSineLaw(String variable, String sideAlpha, String sideB, String sideBetaRad,WebView webViewSine) {
        String html = htmlHeader;
        html = html + "By using the law of Sine$$ {{sin(" + variable + ")}/{" + sideAlpha + "}={{sin(" + sideBetaRad + ")}/{" + sideB + "}}$$"+"<br/>Or $$" + variable + " &deg; ={sin^{-1} ({{ " + sideAlpha + " &times; sin(" + sideBetaRad + ")}/ {" + sideB + "}})}$$";
        html = html + htmlFooter;

        webViewSine.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);

    }


    /**
     * Builds the dialog that lets the user pick which values are known. The picture, prompt and
     * radio captions depend on triangleType, the current variantIndex is pre-checked, and OK
     * writes the new index back and refreshes labels, formulas and inputs. Cancel only closes it,
     * so variantIndex and the screen stay as they were. The dialog cannot be dismissed by back
     * press or an outside tap.
     */
    public void showInputDialog(boolean checkException) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.input_dialog);
        // The width is set after setContentView so the dialog spans the screen width and wraps its
        // height around the radio list.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        Button buttonOk = dialog.findViewById(R.id.dialog_ok_button);
        Button buttonCancel = dialog.findViewById(R.id.dialog_cancel_button);

        ImageView imageDialog = dialog.findViewById(R.id.dialog_image);
        RelativeLayout layoutDialog = dialog.findViewById(R.id.layout_dialog);
        final RadioGroup radioGroup = dialog.findViewById(R.id.radio_group);

        TextView textView = dialog.findViewById(R.id.dialog_text);

        // Only types 0 to 2 get a picture and prompt here; onCreate and onOptionsItemSelected open
        // the dialog for those types only.
        if (triangleType == 0) {
            imageDialog.setImageResource(R.drawable.scalene_triangle);
            textView.setText("What Parameters you know about Triangle?");

        } else if (triangleType == 1) {
            textView.setText("What Parameters you know about Right Angle Triangle?");
            imageDialog.setImageResource(R.drawable.right_triangle);

        } else if (triangleType == 2) {
            imageDialog.setImageResource(R.drawable.isosceles_triangle);
            textView.setText("Which group of Parameters you know about Isoceles Triangle?");

        }

        RadioButton radioButton1 = dialog.findViewById(R.id.radio_button1);
        RadioButton radioButton2 = dialog.findViewById(R.id.radio_button2);
        RadioButton radioButton3 = dialog.findViewById(R.id.radio_button3);
        RadioButton radioButton4 = dialog.findViewById(R.id.radio_button4);
        RadioButton radioButton5 = dialog.findViewById(R.id.radio_button5);
        RadioButton radioButton6 = dialog.findViewById(R.id.radio_button6);
        RadioButton radioButton7 = dialog.findViewById(R.id.radio_button7);
        RadioButton radioButton8 = dialog.findViewById(R.id.radio_button8);
        RadioButton radioButton9 = dialog.findViewById(R.id.radio_button9);
        RadioButton radioButton10 = dialog.findViewById(R.id.radio_button10);
        RadioButton radioButton11 = dialog.findViewById(R.id.radio_button11);
        RadioButton radioButton12 = dialog.findViewById(R.id.radio_button12);
        RadioButton radioButton13 = dialog.findViewById(R.id.radio_button13);
        RadioButton radioButton14 = dialog.findViewById(R.id.radio_button14);
        RadioButton radioButton15 = dialog.findViewById(R.id.radio_button15);
        RadioButton radioButton16 = dialog.findViewById(R.id.radio_button16);

        // Radio button n is checked for variantIndex n−1, the mapping the OK handler reverses. A
        // value outside 0 to 15 leaves every button unchecked.
        if (variantIndex == 0)
            radioButton1.setChecked(true);
        else if (variantIndex == 1)
            radioButton2.setChecked(true);
        else if (variantIndex == 2)
            radioButton3.setChecked(true);
        else if (variantIndex == 3)
            radioButton4.setChecked(true);
        else if (variantIndex == 4)
            radioButton5.setChecked(true);
        else if (variantIndex == 5)
            radioButton6.setChecked(true);
        else if (variantIndex == 6)
            radioButton7.setChecked(true);
        else if (variantIndex == 7)
            radioButton8.setChecked(true);
        else if (variantIndex == 8)
            radioButton9.setChecked(true);
        else if (variantIndex == 9)
            radioButton10.setChecked(true);
        else if (variantIndex == 10)
            radioButton11.setChecked(true);
        else if (variantIndex == 11)
            radioButton12.setChecked(true);
        else if (variantIndex == 12)
            radioButton13.setChecked(true);
        else if (variantIndex == 13)
            radioButton14.setChecked(true);
        else if (variantIndex == 14)
            radioButton15.setChecked(true);
        else if (variantIndex == 15)
            radioButton16.setChecked(true);


        // Each caption lists the known values in the order the input labels from updateLabels show
        // them, because solveTriangle reads value1 to value3 by position. General variant 3, for
        // instance, is captioned a, c, β and its fields are labelled a, c, β.
        if (triangleType == 0)  //TRIANGLE CASE
        {
            setRadioHtmlText(radioButton1, " a, b, c");
            setRadioHtmlText(radioButton2, " a, b, " + gammaSymbol + "&deg; ");
            setRadioHtmlText(radioButton3, " b, c, " + alphaSymbol + "&deg; ");
            setRadioHtmlText(radioButton4, " a, c, " + betaSymbol + "&deg; ");
            setRadioHtmlText(radioButton5, " a, b, " + betaSymbol + "&deg; ");
            setRadioHtmlText(radioButton6, " a, b, " + alphaSymbol + "&deg; ");
            setRadioHtmlText(radioButton7, " b, c, " + betaSymbol + "&deg; ");
            setRadioHtmlText(radioButton8, " b, c, " + gammaSymbol + "&deg; ");
            setRadioHtmlText(radioButton9, " c, a, " + gammaSymbol + "&deg; ");
            setRadioHtmlText(radioButton10, " c, a, " + alphaSymbol + "&deg; ");
            setRadioHtmlText(radioButton11, alphaSymbol + "&deg; , " + betaSymbol + "&deg; , c");
            setRadioHtmlText(radioButton12, betaSymbol + "&deg; , " + gammaSymbol + "&deg; , a");
            setRadioHtmlText(radioButton13, gammaSymbol + "&deg; , " + alphaSymbol + "&deg; , b");
            setRadioHtmlText(radioButton14, alphaSymbol + "&deg; , " + betaSymbol + "&deg; , a");
            setRadioHtmlText(radioButton15, betaSymbol + "&deg; , " + gammaSymbol + "&deg; , b");
            setRadioHtmlText(radioButton16, gammaSymbol + "&deg; , " + alphaSymbol + "&deg; , c");

        } else if (triangleType == 1) //RIGHT ANGLE CASE
        {
            radioButton1.setText("a, b");
            radioButton2.setText("b, c");
            radioButton3.setText("c, a");
            setRadioHtmlText(radioButton4, "a, " + alphaSymbol + "&deg; ");
            setRadioHtmlText(radioButton5, "a, " + betaSymbol + "&deg; ");
            setRadioHtmlText(radioButton6, "b, " + alphaSymbol + "&deg; ");
            setRadioHtmlText(radioButton7, "b, " + betaSymbol + "&deg; ");
            setRadioHtmlText(radioButton8, "c, " + alphaSymbol + "&deg; ");
            setRadioHtmlText(radioButton9, "c, " + betaSymbol + "&deg; ");
            // Right triangles use buttons 1 to 9. For 10 to 16 the INVISIBLE call comes after
            // GONE, so they end INVISIBLE: hidden but still taking their place in the group.
            radioButton10.setVisibility(View.GONE);
            radioButton10.setVisibility(View.INVISIBLE);
            radioButton11.setVisibility(View.GONE);
            radioButton11.setVisibility(View.INVISIBLE);
            radioButton12.setVisibility(View.GONE);
            radioButton12.setVisibility(View.INVISIBLE);
            radioButton13.setVisibility(View.GONE);
            radioButton13.setVisibility(View.INVISIBLE);
            radioButton14.setVisibility(View.GONE);
            radioButton14.setVisibility(View.INVISIBLE);
            radioButton15.setVisibility(View.GONE);
            radioButton15.setVisibility(View.INVISIBLE);
            radioButton16.setVisibility(View.GONE);
            radioButton16.setVisibility(View.INVISIBLE);


        } else if (triangleType == 2) //ISOCELES CASE
        {
            setRadioHtmlText(radioButton1, "a, b");
            setRadioHtmlText(radioButton2, "a, " + alphaSymbol + "&deg; ");
            setRadioHtmlText(radioButton3, "a, " + betaSymbol + "&deg; ");
            setRadioHtmlText(radioButton4, "b, " + alphaSymbol + "&deg; ");
            setRadioHtmlText(radioButton5, "b, " + betaSymbol + "&deg; ");

            // Isoceles uses buttons 1 to 5. Button 6 ends GONE, since GONE comes second for it;
            // buttons 7 to 16 end INVISIBLE.
            radioButton6.setVisibility(View.INVISIBLE);
            radioButton6.setVisibility(View.GONE);
            radioButton7.setVisibility(View.GONE);
            radioButton7.setVisibility(View.INVISIBLE);
            radioButton8.setVisibility(View.GONE);
            radioButton8.setVisibility(View.INVISIBLE);
            radioButton9.setVisibility(View.GONE);
            radioButton9.setVisibility(View.INVISIBLE);
            radioButton10.setVisibility(View.GONE);
            radioButton10.setVisibility(View.INVISIBLE);
            radioButton11.setVisibility(View.GONE);
            radioButton11.setVisibility(View.INVISIBLE);
            radioButton12.setVisibility(View.GONE);
            radioButton12.setVisibility(View.INVISIBLE);
            radioButton13.setVisibility(View.GONE);
            radioButton13.setVisibility(View.INVISIBLE);
            radioButton14.setVisibility(View.GONE);
            radioButton14.setVisibility(View.INVISIBLE);
            radioButton15.setVisibility(View.GONE);
            radioButton15.setVisibility(View.INVISIBLE);
            radioButton16.setVisibility(View.GONE);
            radioButton16.setVisibility(View.INVISIBLE);


        }


        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first; the radio group still holds its checked id
                // afterwards, so reading it here works. If no button is checked, the id matches
                // none of the cases below and variantIndex keeps its old value.
                dialog.dismiss();
                int selectedId = radioGroup.getCheckedRadioButtonId();

                if (selectedId == R.id.radio_button1)
                    variantIndex = 0;
                else if (selectedId == R.id.radio_button2)
                    variantIndex = 1;
                else if (selectedId == R.id.radio_button3)
                    variantIndex = 2;
                else if (selectedId == R.id.radio_button4)
                    variantIndex = 3;
                else if (selectedId == R.id.radio_button5)
                    variantIndex = 4;
                else if (selectedId == R.id.radio_button6)
                    variantIndex = 5;
                else if (selectedId == R.id.radio_button7)
                    variantIndex = 6;
                else if (selectedId == R.id.radio_button8)
                    variantIndex = 7;
                else if (selectedId == R.id.radio_button9)
                    variantIndex = 8;
                else if (selectedId == R.id.radio_button10)
                    variantIndex = 9;
                else if (selectedId == R.id.radio_button11)
                    variantIndex = 10;
                else if (selectedId == R.id.radio_button12)
                    variantIndex = 11;
                else if (selectedId == R.id.radio_button13)
                    variantIndex = 12;
                else if (selectedId == R.id.radio_button14)
                    variantIndex = 13;
                else if (selectedId == R.id.radio_button15)
                    variantIndex = 14;
                else if (selectedId == R.id.radio_button16)
                    variantIndex = 15;

                // The returned text is not used here. The call sets validityText, which is the
                // same view as resultText, and updateUiForType then sets that view again with the
                // same rule text.
                showValidityInfo();

                // Labels first, then formulas and captions, then blanked inputs and result views,
                // so the screen matches the new variantIndex before the next Solve.
                updateLabels(triangleType);
                updateUiForType(triangleType);
                clearInputs();
            }
        });

        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setCancelable(false);
        dialog.show();
    }

    // The three angles of a triangle add up to 180 degrees
    public Double solveThirdAngle(Double sideA, Double sideB, String variable,String angleA,String angleB,WebView webViewThirdAngle,WebView webViewThirdAngle1) {

        // The result is 180 − (first + second); the parameters named sideA and sideB carry angles
        // in degrees. With 30 and 90 the sum is 120 and the result 60. Sums of 180 or more give
        // zero or negative angles, which the later sine steps use as they are.
        String html = htmlHeader;
        html = html + "$$As,  " + variable + " &deg; " + "+" + angleA + " &deg;" + "+" + angleB + " &deg;" + "={180&deg}$$" + "<br/>" + "$$Therefore, " + variable + "={180&deg; - (" + angleA + "&deg; +" + angleB + "&deg; )}$$";
        html = html + htmlFooter;
        webViewThirdAngle.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);

        Double angleSum = sideA + sideB;
        Double thirdAngleResNew = 180 - angleSum;

        String resultThirdAngleResultHtml = htmlHeader;

        resultThirdAngleResultHtml = resultThirdAngleResultHtml +
                "$$" + variable + "={180&deg; - (" + formatNumber(sideA) + "+" + formatNumber(sideB) + ")" +
                "}$$" +
                "$$" + variable + "={180&deg; - " + formatNumber(angleSum) + "}$$" +
                "$$" + variable + " &deg; " + "={" + formatNumber(thirdAngleResNew) + " &deg;}$$" + htmlFooter;

        webViewThirdAngle1.loadDataWithBaseURL(baseUrl, resultThirdAngleResultHtml, "text/html", "UTF-8", null);

        return thirdAngleResNew;

    }

    /**
     * Hides all three formula rows, then shows one: row three for type 0, row two for types 1 and
     * 2, row one for anything else. The hidden rows end INVISIBLE because INVISIBLE is set after
     * GONE, so they keep their space.
     */
    public void updateRowVisibility() {
        layoutFormulaRowOne.setVisibility(View.GONE);
        layoutFormulaRowOne.setVisibility(View.INVISIBLE);
        layoutFormulaRowTwo.setVisibility(View.GONE);
        layoutFormulaRowTwo.setVisibility(View.INVISIBLE);
        layoutFormulaRowThree.setVisibility(View.GONE);
        layoutFormulaRowThree.setVisibility(View.INVISIBLE);

        if (triangleType == 0){
            layoutFormulaRowThree.setVisibility(View.VISIBLE);
        }
        else if ((triangleType >= 1)  && (triangleType <= 2)) {
            layoutFormulaRowTwo.setVisibility(View.VISIBLE);
        }
        else {
            layoutFormulaRowOne.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Symbolic angle sum, variable + angleA + angleB = 180°, drawn for the general triangle's
     * third-angle step.
     */
    public void renderAngleSum(String variable, String angleA, String angleB, WebView webViewThirdAngle) {

        String html = htmlHeader;
        html =  html + "$$As, " + " " + variable + " &deg; " + "+" + angleA + " &deg; " + "+ " + angleB + " &deg;" + "={180&deg}$$"+
                "<br/>" + "$$Therefore, " + variable + "={180&deg; - (" + angleA + "&deg; +" + angleB + "&deg;)}$$";
        html = html + htmlFooter;

        webViewThirdAngle.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
    }

    // Isoceles triangle: alpha + 2 * beta = 180 degrees
    public Double solveHalfAngle(Double sideA, String variable,String alphaBetaSideB, WebView webViewSum, WebView webViewSum1) {
        // One known angle x comes in as sideA. When variable is betaSymbol the result is (180 −
        // x)/2; for any other variable it is 180 − 2x. So α = 40 gives β = 70, and β = 36.87 gives
        // α ≈ 106.26. Isoceles variants 1 and 3 derive β from α, variants 2 and 4 α from β, and
        // variant 0 α from the β found by solveAngleFromHeight.
        String html = htmlHeader;

        if (variable.equals(betaSymbol)) {
            html = html + "$$As,  " + alphaSymbol + "+2" + betaSymbol + "={180&deg;}$$" +
                    "<br/>" + "$$Therefore, " + betaSymbol + "={{180&deg; - (" + alphaSymbol + ")}/{2}}$$" + htmlFooter;
        } else if (variable.equals(alphaSymbol)) {
            html = html + "$$As,  " + alphaSymbol + "+2" + betaSymbol + "={180&deg}$$" +
                    "<br/>" + "$$Therefore, " + alphaSymbol + "={{180&deg; - (2 &times; " + betaSymbol + ")}}$$" + htmlFooter;
        }

        webViewSum.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
        // Both candidate results are computed before the variable chooses; the worked page then
        // shows the steps of the chosen one.
        Double subAngleAlphaBetaSmall0 = 180 - sideA;
        Double subAngleAlphaBetaSmall3 = subAngleAlphaBetaSmall0 / 2;
        Double subAngleAlphaBetaSmall1 = 2 * sideA;
        Double subAngleAlphaBetaSmall2 = 180 - subAngleAlphaBetaSmall1;
        Double result = variable.equals(betaSymbol) ? subAngleAlphaBetaSmall3 : subAngleAlphaBetaSmall2;
        String resultResultAlphaBetaHtml = htmlHeader;

        if (variable.equals(betaSymbol)) {
            resultResultAlphaBetaHtml = resultResultAlphaBetaHtml +
                    "$$" + betaSymbol + "={{180&deg; - (" + formatNumber(sideA) + ")" + "}/{2}}$$" +
                    "$$" + betaSymbol + "={{" + formatNumber(subAngleAlphaBetaSmall0) + "}/{2}}$$" +
                    "$$" + betaSymbol + "={" + formatNumber(subAngleAlphaBetaSmall3) + "}$$" + htmlFooter;
        } else {
            resultResultAlphaBetaHtml = resultResultAlphaBetaHtml + "$$" + alphaSymbol + "={{180&deg; -" + " (2 &times; " + formatNumber(sideA) + ")" + "}}$$" +
                    "$$" + alphaSymbol + "={{180&deg; - " + " " + formatNumber(subAngleAlphaBetaSmall1) + "}}$$" +
                    "$$" + alphaSymbol + "={" + formatNumber(subAngleAlphaBetaSmall2) + "}$$" + htmlFooter;

        }

        webViewSum1.loadDataWithBaseURL(baseUrl, resultResultAlphaBetaHtml, "text/html", "UTF-8", null);

        return result;
    }

    /**
     * Symbolic isoceles angle rule: betaSymbol shows β = (180° − α)/2 and alphaSymbol shows α =
     * 180° − 2β. Any other variable leaves the page with no formula.
     */
    public void renderHalfAngle(String variable, String sideA, WebView webViewSum) {

        String html = htmlHeader;
        if (variable.equals(betaSymbol)) {
            html = html+
                    "$$As,  " + alphaSymbol + " &deg; +2" + betaSymbol + "&deg;={180&deg;}$$" +
                    "<br/>" +
                    "$$Therefore, " + betaSymbol + "&deg;={{180&deg; - (" + alphaSymbol + "&deg;)}/{2}}$$" + htmlFooter;
        } else if (variable.equals(alphaSymbol)) {
            html = html+
                    "$$As,  " + alphaSymbol + "+2" + betaSymbol + "={180&deg}$$;" +
                    "<br/>" +
                    "$$Therefore, " + alphaSymbol + "={{180&deg; - (2&times; " + betaSymbol + ")}}$$"+ htmlFooter;

        }

        webViewSum.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
    }

    /**
     * Law of cosines solved for the angle between sideA and sideB, opposite sideC: acos((a² + b² −
     * c²)/(2ab)) in degrees. Sides 3, 4, 5 give 0/24 = 0 and 90°; 4, 5, 3 give 32/40 = 0.8 and ≈
     * 36.87°. A ratio outside −1 to 1, as for 1, 2, 5 with −20/4 = −5, makes acos return NaN, and
     * a zero sideA or sideB divides by zero.
     */
    public Double solveAngleByCosine(Double sideA, Double sideB, Double sideC, String angleName, String sideAName,
                                     String sideBName, String sideCName, WebView webViewCosine, WebView webViewCosineResult) {
        String html = htmlHeader;
        html=html+"$$"+angleName+" &deg;  "+"={arccos({{"+sideAName+"^2} + {"+sideBName+"^2} - {"+sideCName+"^2}}/{2&times;"+sideAName+"&times;"+sideBName+"})}$$";

        html=html+htmlFooter;

        webViewCosine.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);

        // aCosAfterBC is the denominator 2ab and resultOfFormula the numerator a² + b² − c²; the
        // worked page shows each of them before the quotient and the angle.
        Double sideAsq = sideA * sideA;
        Double sideBsq = sideB * sideB;
        Double sideCsq = sideC * sideC;
        Double aCosAfterBC = sideA * 2 * sideB;
        Double resultOfFormula = sideAsq + sideBsq - sideCsq;
        Double divResultCosValue = resultOfFormula / aCosAfterBC;
        Double aCosConvertDegree = Math.toDegrees(Math.acos(divResultCosValue));

        String resultAngleHtmlCos = htmlHeader;

        resultAngleHtmlCos = resultAngleHtmlCos + "$$" + angleName + " &deg;={arccos({{" + formatNumber(sideA) + "^2} + {" + formatNumber(sideB) + "^2} - {" + formatNumber(sideC) + "^2}}/{2&times;" + formatNumber(sideA) + "&times;" + formatNumber(sideB) + "})}$$" + "<br/>" +
                "$$" + angleName + " &deg;={arccos({{" + formatNumber(sideAsq) + "} + {" + formatNumber(sideBsq) + "} - {" + formatNumber(sideCsq) + "}}/{" + formatNumber(aCosAfterBC) + "})}$$" +
                "<br/>$$" + angleName + " &deg;={arccos({{" + formatNumber(resultOfFormula) + "}/{" + formatNumber(aCosAfterBC) + "})}$$" +
                "<br/>$$" + angleName + " &deg;={arccos({{" + formatNumber(divResultCosValue) + "})}$$" + "<br/>" +
                "$$" + angleName + " &deg;={" + formatNumber(aCosConvertDegree) + " &deg;}$$" + htmlFooter;

        webViewCosineResult.loadDataWithBaseURL(baseUrl, resultAngleHtmlCos, "text/html", "UTF-8", null);
        return aCosConvertDegree;
    }


    /**
     * Symbolic cosine-law angle formula, drawn for right-triangle variants 0 to 2. Its page
     * matches renderCosineAngle apart from spacing around the degree sign.
     */
    public void renderCosineLaw(String variable, String side1, String side2, String side3,WebView webViewCosine) {
        String html = htmlHeader;

        html =html+"$$"+variable+"&deg;={arccos({{"+side1+"^2} + {"+side2+"^2} - {"+side3+"^2}}/{2&times;"+side1+"&times;"+side2+"})}$$";

        html=html+htmlFooter;

        webViewCosine.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
    }


    /**
     * Symbolic cosine-law angle formula for the general triangle: side1 and side2 are the sides
     * next to the angle and side3 the side opposite it, matching the argument order of
     * solveAngleByCosine.
     */
    public void renderCosineAngle(String variable, String side1, String side2, String side3,WebView webViewCosine) {
        String html = htmlHeader;
        html=html+"$$"+variable+" &deg; ={arccos({{"+side1+"^2} + {"+side2+"^2} - {"+side3+"^2}}/{2&times;"+side1+"&times;"+side2+"})}$$";
        html=html+htmlFooter;

        webViewCosine.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);

    }

    /**
     * Heron's formula: p = (a+b+c)/2 and A = √(p(p−a)(p−b)(p−c)). Sides 3, 4, 5 give p = 6, the
     * product 6×3×2×1 = 36 and A = 6. A degenerate set such as 1, 2, 3 gives p − c = 0 and area 0.
     * The result goes to the webViewAreaFormula fields.
     */
    public Double solveAreaHeron(Double sideA, Double sideB, Double sideC ) {
        String html = htmlHeader;

        html = html + "$$p={a+b+c}/{2}$$" + "<br/>" + " $$Area(A) = \u221a{p&times;(p-a)&times;(p-b)&times;(p-c)}$$";

        html = html + htmlFooter;
        webViewAreaFormula.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
        // For positive sides that break the triangle inequality exactly one of the three
        // differences is negative, so the product is negative and the area NaN.
        Double heronp = (sideA + sideB + sideC) / 2;
        Double heronPa = (heronp - sideA);
        Double heronpb = (heronp - sideB);
        Double heronpc = (heronp - sideC);
        Double heronAbPbPc = heronp * heronPa * heronpb * heronpc;
        Double heronsArea = Math.sqrt(heronAbPbPc);

        String areaResultHtml = htmlHeader;
        areaResultHtml = areaResultHtml + " $$p = {" + formatNumber(sideA) + "+" + formatNumber(sideB) + "+" +
                formatNumber(sideC) + "}/{2}$$" +
                "<br/>$$p = {" + formatNumber((sideA + sideB + sideC)) + "}/{2}$$" +
                "<br/>$$p = " + formatNumber(heronp) + "$$" +
                "<br/>$$A = \u221a{" + formatNumber(heronp) + "&times;(" + formatNumber(heronp) + "-" + formatNumber(sideA) + ")&times;(" +
                formatNumber(heronp) + "-" + formatNumber(sideB) + ")&times;(" + formatNumber(heronp) + "-" + formatNumber(sideC) + ")}$$" +
                "<br/>$$A = \u221a{" + formatNumber(heronp) + "&times;" + formatNumber(heronPa) + "&times;" + formatNumber(heronpb) + "&times;" + formatNumber(heronpc) + "}$$" +
                "<br/>$$A = \u221a{" + formatNumber(heronAbPbPc) + "}$$" +
                "$$A = " + formatNumber(heronsArea) + "$$" + htmlFooter;

        webViewAreaResult.loadDataWithBaseURL(baseUrl, areaResultHtml, "text/html", "UTF-8", null);

        return heronsArea;

    }


    /**
     * A = (√3/4)×a². For a = 2: a² = 4, √3/4 ≈ 0.433 and A ≈ 1.73. Any side value, zero or
     * negative included, goes through unchanged; solveTriangle checks validity afterwards with
     * isValidTriangle.
     */
    public Double solveEquilateralArea(Double sideA, WebView webViewEquilateralA, WebView webViewEquilateralB) {
        String html = htmlHeader;

        html = html + "$$Area(A)={{{\u221a{3}}/{4}}&times a^2}$$" + "<br/>" + htmlFooter;
        webViewEquilateralA.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
        double value2 = sideA * sideA;
        double value3 = Math.sqrt(3);
        Double value4 = value3 / 4;
        Double value5 = value4 * value2;
        String resultFinalHtml = htmlHeader;
        resultFinalHtml = resultFinalHtml + " $$A={{{\u221a{3}}/{4}}&times " + formatNumber(sideA) +
                "^2}$$" + "<br/>$$A = {{{" + formatNumber(value3) + "}/{4}}&times " + formatNumber(value2) + "}$$" +
                "<br/>$$A = {{" + formatNumber(value4) + "}&times " + formatNumber(value2) + "}$$" + "<br/>" + "$$A = {" + formatNumber(value5) + "}$$" + htmlFooter;

        webViewEquilateralB.loadDataWithBaseURL(baseUrl, resultFinalHtml, "text/html", "UTF-8", null);
        return value5;

    }

    /**
     * Law of cosines solved for the side opposite angleC: √(a² + b² − 2ab×cos(angleC)), angle in
     * degrees. The three name arguments only label the pages; callers pass the two known sides in
     * the order that matches those letters.
     */
    public Double solveSideByCosine(Double sideA, Double sideB, Double angleC,String variable,String sideA1,String sideB1,String sideCAlpha,
                                   WebView webViewSideAngleByComparison,WebView webViewSideAngleByComparison1) {
        String html = htmlHeader;

        html = html + "As by Law of Cosines,<br/>$$" +
                variable + "=\u221a{{{" + sideA1 + "^2} + {" + sideB1 + "^2} - {2&times;" + sideA1 + "&times;" + sideB1 + "&times;cos(" + sideCAlpha + ")} }}$$" + htmlFooter;

        webViewSideAngleByComparison.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);

        String resultSideABAlphanewHtml = htmlHeader;

        Double sideA2 = sideA * sideA;
        Double sideB2 = sideB * sideB;
        // cos works in radians, so the degree input is converted first. cos(90°) is not exactly 0
        // in floating point, but for a = 3 and b = 4 the product is far too small to change 25, so
        // the result is 5 and the cosine prints as .00.
        Double angleACosRadFirstRes = Math.cos(Math.toRadians(angleC));
        Double sideA2B2 = sideA * 2 * sideB * angleACosRadFirstRes;
        Double sideA2B2PA2B2C2 = (sideA2 + sideB2 - sideA2B2);

        Double sqrtaa = Math.sqrt(sideA2B2PA2B2C2);
        resultSideABAlphanewHtml = resultSideABAlphanewHtml + "$$" +
                variable + "=\u221a{{{" + formatNumber(sideA) + "^2} + {" + formatNumber(sideB) + "^2} - {(2&times;" + formatNumber(sideA) + "&times;" + formatNumber(sideB) + "&times;cos(" + formatNumber(angleC) + "))}} }$$" +
                "$$" + variable + "=\u221a{{" + formatNumber(sideA2) + " + {" + formatNumber(sideB2) + "} - {(2&times;" + formatNumber(sideA) + "&times;" + formatNumber(sideB) + "&times;" + formatNumber(angleACosRadFirstRes) + ")} }}$$" +
                "$$" + variable + "=\u221a{{" + formatNumber(sideA2) + " + {" + formatNumber(sideB2) + "} - {" + formatNumber(sideA2B2) + "}}}$$" +
                "$$" + variable + "=\u221a{" + formatNumber(sideA2B2PA2B2C2) + " }$$" +
                "$$" + variable + "={" + formatNumber(sqrtaa) + " }$$" + htmlFooter;

        webViewSideAngleByComparison1.loadDataWithBaseURL(baseUrl, resultSideABAlphanewHtml, "text/html", "UTF-8", null);

        return sqrtaa;

    }

    /**
     * Symbolic equilateral area into the given view, drawn before solving in view B.
     */
    public void renderEquilateralArea(WebView webViewEquilateralArea) {
        String html = htmlHeader;
        html =  html + "$$Area(A)={{{\u221a{3}}/{4}}&times a^2}$$" + "<br/>" + htmlFooter;
        webViewEquilateralArea.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
    }


    /**
     * Symbolic side form of the cosine law, where side3 holds the name of the angle between side1
     * and side2. updateUiForType uses it for general variants 1 to 3.
     */
    public void renderLawOfCosinesSide(String variable, String side1, String side2, String side3,WebView webViewLawOfCosines) {
        String html = htmlHeader;

        html = html + "As by Law of Cosines,<br/>$$" +
                variable + "=\u221a{{{" + side1 + "^2} + {" + side2 + "^2} - {2&times;" + side1 + "&times;" + side2 + "&times;cos(" + side3 + ")} }}$$" + htmlFooter;

        webViewLawOfCosines.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);


    }

    /**
     * Symbolic Heron page into webViewAreaFormula, the same view solveAreaHeron writes when Solve
     * runs.
     */
    public void renderHeronFormula() {
        String html = htmlHeader;
        html = html + "$$p={a+b+c}/{2}$$" + "<br/>" + " $$Area(A) = \u221a{p&times;(p-a)&times;(p-b)&times;(p-c)}$$";
        html = html + htmlFooter;
        webViewAreaFormula.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
    }

    /**
     * Right-triangle area from the two legs, A = a×b/2: legs 3 and 4 give 12/2 = 6. It writes to
     * the webViewAreaFormula fields, the same views the Heron and isoceles area methods use.
     */
    public Double solveAreaTwoSides(Double sideA, Double sideB) {
        String html = htmlHeader;
        html = html + "<br/>$$Area(A)={a&timesb}/{2}$$<br/>" + htmlFooter;

        webViewAreaFormula.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
        Double areaTwoSides = sideA * sideB / 2;
        String areaResultHtml = htmlHeader;

        areaResultHtml = areaResultHtml + " $$A = {" + formatNumber(sideA) + "&times" + formatNumber(sideB) + "}/{2}$$" + "<br/>$$A = {" + formatNumber(sideA * sideB) + "}/{2}$$" +
                "<br/>$$A = " + formatNumber(areaTwoSides) + "$$" +
                htmlFooter;

        webViewAreaResult.loadDataWithBaseURL(baseUrl, areaResultHtml, "text/html", "UTF-8", null);
        return areaTwoSides;

    }

    /**
     * Reads the input fields for the given type and calls solveTriangle once, with 0.0 in the
     * slots the type does not use. Type 3 reads one field, types 1 and 2 read two, and every other
     * value, 0 included, reads three. The parameter shadows the field of the same name; the Solve
     * listener passes the field's value.
     */
    public void readInputsAndSolve(int triangleType) {
        Double zero = 0.0;

        // An empty field in the chosen group skips the solve and reaches showMissingFieldsDialog
        // at the end. Text that is present but not a number makes Double.parseDouble throw
        // NumberFormatException, which the Solve listener catches.
        if (triangleType == 3) {
            String single = inputSingle.getText().toString();
            if (!TextUtils.isEmpty(single)) {
                solveTriangle(triangleType, Double.parseDouble(single), zero, zero);
                return;
            }
        } else if (triangleType != 1 && triangleType != 2) {
            String sideA = inputSideA.getText().toString();
            String sideB = inputSideB.getText().toString();
            String sideC = inputSideC.getText().toString();
            if (!TextUtils.isEmpty(sideA) && !TextUtils.isEmpty(sideB) && !TextUtils.isEmpty(sideC)) {
                solveTriangle(triangleType, Double.parseDouble(sideA), Double.parseDouble(sideB), Double.parseDouble(sideC));
                return;
            }
        } else {
            String first = inputOne.getText().toString();
            String second = inputTwo.getText().toString();
            if (!TextUtils.isEmpty(first) && !TextUtils.isEmpty(second)) {
                solveTriangle(triangleType, Double.parseDouble(first), Double.parseDouble(second), zero);
                return;
            }
        }
        showMissingFieldsDialog();
    }

    /**
     * Symbolic A = a×b/2 for the right triangle, drawn by updateUiForType before solving.
     */
    public void renderAreaTwoSidesFormula() {
        String html = htmlHeader;
        html = html + "<br/>$$Area(A)={a&timesb}/{2}$$<br/>" + htmlFooter;
        webViewAreaFormula.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
    }

    /**
     * Loads a page with the header's styles and a single space, which blanks the view while
     * keeping its stylesheet and white text.
     */
    public void clearWebView(WebView webView) {
        String html = htmlHeader;
        html=html+" "+htmlFooter;
        webView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);

    }

    /**
     * Height onto side c, from area = c×h/2, so h = 2×Heron area/c. Sides 3, 4, 5 give √36 = 6,
     * doubled 12, and over c = 5 the height is 2.4. A c of 0 divides by zero. It writes to the
     * webViewAltitude fields, which renderAltitudeFormula also draws into.
     */
    public Double solveAltitudeHeron(Double sideA, Double sideB, Double sideC) {
        String html = htmlHeader;
        html = html + "$$h={2&times {\u221a{p&times;(p-a)&times;(p-b)&times;(p-c)}}/{c}}$$" + htmlFooter;
        webViewAltitude.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);

        // The same p and four-factor product as solveAreaHeron, computed again here, so for any
        // sides h equals 2×area/c.
        Double altitudeP = (sideA + sideB + sideC) / 2;
        Double altitudePa = (altitudeP - sideA);
        Double altitudePb = (altitudeP - sideB);
        Double altitudePc = (altitudeP - sideC);
        Double value1 = altitudeP * altitudePa * altitudePb * altitudePc;
        Double value2 = Math.sqrt(value1);
        Double value3 = value2 * 2;
        Double altitudeHeronResult = (value3 / sideC);

        String result = htmlHeader;

        result = result + "$$h = {2 &times; {\u221a{" + formatNumber(altitudeP) + "&times;(" + formatNumber(altitudeP) + "-" + formatNumber(sideA) +
                ")&times;(" + formatNumber(altitudeP) + "-"
                + formatNumber(sideB) + ")&times;(" + formatNumber(altitudeP) + "-" + formatNumber(sideC) + ")}}/{" + formatNumber(sideC) + "}}$$" +
                "<br/>" + "$$h ={2 &times; {\u221a{" + formatNumber(altitudeP) + "&times;" + formatNumber(altitudePa) + "&times;" +
                formatNumber(altitudePb) + "&times;" + formatNumber(altitudePc) + "}}/{" + formatNumber(sideC) + "}$$" +
                "<br/>" + "$$h ={2 &times; \u221a{" + formatNumber(value1) + "}/{" + formatNumber(sideC) + "}}$$" +
                "$$h ={2 &times; {" + formatNumber(value2) + "}/{" + formatNumber(sideC) + "}}$$" +
                "$$h ={{" + formatNumber(value3) + "}/{" + formatNumber(sideC) + "}}$$" +
                "$$h = " + formatNumber(altitudeHeronResult) + "$$" + htmlFooter;

        webViewAltitudeResult.loadDataWithBaseURL(baseUrl, result, "text/html", "UTF-8", null);
        return altitudeHeronResult;

    }

    /**
     * Html.fromHtml with a flags argument exists only from API 24, so older devices use the
     * one-argument form. Either way, entities such as &#945; become the Greek letter.
     */
    public void setRadioHtmlText(RadioButton rb1, String htmlStringRb) {
        rb1.setText(Build.VERSION.SDK_INT < 24 ? Html.fromHtml(htmlStringRb) : Html.fromHtml(htmlStringRb, Html.FROM_HTML_MODE_COMPACT));
    }


    /**
     * h = a×√3/2: a = 2 gives 2×1.732 ≈ 3.46, halved to ≈ 1.73. The formula goes to view A and the
     * worked lines to view D.
     */
    public Double solveEquilateralHeight(Double sideA, WebView webViewEquilateralHeightA, WebView webViewEquilateralHeightB) {
        String html = htmlHeader;

        html = html + "$$Height(h)={{a &times; {\u221a{3}}}/{2}}$$" + "<br/>" + htmlFooter;

        webViewEquilateralHeightA.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
        double value2 = Math.sqrt(3);
        double value3 = sideA * value2;
        Double value4 = value3 / 2;
        String html1 = htmlHeader;
        html1 = html1 + "$$h={{" + formatNumber(sideA) + " &times; " + formatNumber((value2)) + "}/{2}}$$" +
                "<br/>$$h={{" + formatNumber(value3) + "}/{2}}$$" + "<br/>$$h={" + formatNumber(value4) + "}$$" + htmlFooter;
        webViewEquilateralHeightB.loadDataWithBaseURL(baseUrl, html1, "text/html", "UTF-8", null);
        return value4;
    }

    /**
     * Alert with one OK button, shown for empty fields and for text that fails to parse. OK only
     * cancels the alert; the inputs stay as typed.
     */
    public void showMissingFieldsDialog() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this, android.R.style.Theme_Material_Dialog_Alert);
        builder.setMessage("Some of the fields are missing?")
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .show();
    }

    /**
     * Symbolic equilateral height into the given view, drawn before solving in view A.
     */
    public void renderEquilateralHeight(WebView webViewEquilateralHeight) {
        String html = htmlHeader;

        html = html + "$$Height(h)={{a &times; {\u221a{3}}}/{2}}$$" + "<br/>" + htmlFooter;

        webViewEquilateralHeight.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
    }

    /**
     * Prepares the screen for the chosen type and variant before any numbers exist: rows visible,
     * figures hidden, symbolic formulas drawn into views A, B and C and the extra formula views,
     * answer captions set, and resultText set to the validity rule. Each choice here matches what
     * solveTriangle later writes to the same view for the same variant.
     */
    public void updateUiForType(int triangleType) {
        setRowsVisible(true);
        // Each figure ends INVISIBLE, as every GONE is followed by INVISIBLE; solveTriangle sets
        // them VISIBLE again.
        imageFigure9.setVisibility(View.GONE);
        imageFigure9.setVisibility(View.INVISIBLE);
        imageFigure8.setVisibility(View.GONE);
        imageFigure8.setVisibility(View.INVISIBLE);
        imageFigure6.setVisibility(View.GONE);
        imageFigure6.setVisibility(View.INVISIBLE);
        imageFigure7.setVisibility(View.GONE);
        imageFigure7.setVisibility(View.INVISIBLE);
        imageFigure4.setVisibility(View.GONE);
        imageFigure4.setVisibility(View.INVISIBLE);
        imageFigure5.setVisibility(View.GONE);
        imageFigure5.setVisibility(View.INVISIBLE);
        imageFigure1.setVisibility(View.GONE);
        imageFigure1.setVisibility(View.INVISIBLE);
        imageFigure2.setVisibility(View.GONE);
        imageFigure2.setVisibility(View.INVISIBLE);
        imageFigure3.setVisibility(View.GONE);
        imageFigure3.setVisibility(View.INVISIBLE);

        if (triangleType == 0) //triangle
        {
            // Variant 0, three sides, uses the cosine law for all three angles. Variants 1 to 3
            // know two sides and the angle between them: the missing side by the cosine law, then
            // the other two angles.
            if (variantIndex == 0) {
                renderCosineAngle(gammaSymbol, "a", "b", "c", webViewFormulaA);
                renderCosineAngle(alphaSymbol, "b", "c", "a", webViewFormulaB);
                renderCosineAngle(betaSymbol, "a", "c", "b", webViewFormulaC);
                labelAnswer3.setText("Angle (\u03b2)");
                labelAnswer1.setText("Angle (\u03b3)");
                labelAnswer2.setText("Angle (\u03b1)");
            } else if (variantIndex == 1) {
                renderLawOfCosinesSide("c", "a", "b", gammaSymbol, webViewFormulaA);
                renderCosineAngle(alphaSymbol, "b", "c", "a", webViewFormulaB);
                renderCosineAngle(betaSymbol, "a", "c", "b", webViewFormulaC);
                labelAnswer1.setText("Side (c)");
                labelAnswer2.setText("Angle (\u03b1)");
                labelAnswer3.setText("Angle (\u03b2)");
            } else if (variantIndex == 2) {
                renderLawOfCosinesSide("a", "b", "c", alphaSymbol, webViewFormulaA);
                renderCosineAngle(betaSymbol, "a", "c", "b", webViewFormulaB);
                renderCosineAngle(gammaSymbol, "a", "b", "c", webViewFormulaC);
                labelAnswer1.setText("Side (a)");
                labelAnswer2.setText("Angle (\u03b2)");
                labelAnswer3.setText("Angle (\u03b3)");
            } else if (variantIndex == 3) {
                renderLawOfCosinesSide("b", "a", "c", betaSymbol, webViewFormulaA);
                renderCosineAngle(alphaSymbol, "b", "c", "a", webViewFormulaB);
                renderCosineAngle(gammaSymbol, "a", "b", "c", webViewFormulaC);
                labelAnswer1.setText("Side (b)");
                labelAnswer2.setText("Angle (\u03b1)");
                labelAnswer3.setText("Angle (\u03b3)");
            } else if (variantIndex == 4) {
                // Variants 4 to 9 know two sides and an angle not between them: one angle by the
                // law of sines, the third from the angle sum, then the last side by the law of
                // sines.
                renderSineLaw(alphaSymbol, "a", "b", betaSymbol, webViewFormulaA);
                renderAngleSum(gammaSymbol, alphaSymbol, betaSymbol, webViewFormulaB);
                renderSineLawSide("c", gammaSymbol, betaSymbol, "b", webViewFormulaC);
                labelAnswer3.setText("Side (c)");
                labelAnswer1.setText("Angle (\u03b1)");
                labelAnswer2.setText("Angle (\u03b3)");
            } else if (variantIndex == 5) {
                renderSineLaw(betaSymbol, "b", "a", alphaSymbol, webViewFormulaA);
                renderAngleSum(gammaSymbol, alphaSymbol, betaSymbol, webViewFormulaB);
                renderSineLawSide("c", gammaSymbol, betaSymbol, "b", webViewFormulaC);
                labelAnswer3.setText("Side (c)");
                labelAnswer1.setText("Angle (\u03b2)");
                labelAnswer2.setText("Angle (\u03b3)");
            } else if (variantIndex == 6) {
                renderSineLaw(gammaSymbol, "c", "b", betaSymbol, webViewFormulaA);
                renderAngleSum(alphaSymbol, gammaSymbol, betaSymbol, webViewFormulaB);
                renderSineLawSide("a", alphaSymbol, betaSymbol, "b", webViewFormulaC);
                labelAnswer3.setText("Side (a)");
                labelAnswer2.setText("Angle (\u03b1)");
                labelAnswer1.setText("Angle (\u03b3)");
            } else if (variantIndex == 7) {
                renderSineLaw(betaSymbol, "b", "c", gammaSymbol, webViewFormulaA);
                renderAngleSum(alphaSymbol, gammaSymbol, betaSymbol, webViewFormulaB);
                renderSineLawSide("a", alphaSymbol, betaSymbol, "b", webViewFormulaC);
                labelAnswer3.setText("Side (a)");
                labelAnswer2.setText("Angle (\u03b1)");
                labelAnswer1.setText("Angle (\u03b2)");
            } else if (variantIndex == 8) {
                renderSineLaw(alphaSymbol, "a", "c", gammaSymbol, webViewFormulaA);
                renderAngleSum(betaSymbol, gammaSymbol, alphaSymbol, webViewFormulaB);
                renderSineLawSide("b", betaSymbol, alphaSymbol, "a", webViewFormulaC);
                labelAnswer3.setText("Side(b)");
                labelAnswer1.setText("Angle(\u03b1)");
                labelAnswer2.setText("Angle(\u03b2)");
            } else if (variantIndex == 9) {
                renderSineLaw(gammaSymbol, "c", "a", alphaSymbol, webViewFormulaA);
                renderAngleSum(betaSymbol, gammaSymbol, alphaSymbol, webViewFormulaB);
                renderSineLawSide("b", betaSymbol, alphaSymbol, "a", webViewFormulaC);
                labelAnswer3.setText("Side(b)");
                labelAnswer2.setText("Angle(\u03b2)");
                labelAnswer1.setText("Angle(\u03b3)");
            } else if (variantIndex == 10) {
                // Variants 10 to 15 know two angles and a side: the third angle from the sum, then
                // both missing sides by the law of sines.
                renderAngleSum(gammaSymbol, alphaSymbol, betaSymbol, webViewFormulaA);
                renderSineLawSide("a", alphaSymbol, gammaSymbol, "c", webViewFormulaB);
                renderSineLawSide("b", betaSymbol, alphaSymbol, "a", webViewFormulaC);
                labelAnswer2.setText("Side(a)");
                labelAnswer1.setText("Angle(\u03b3)");
                labelAnswer3.setText("Side(b)");
            } else if (variantIndex == 11) {
                renderAngleSum(alphaSymbol, gammaSymbol, betaSymbol, webViewFormulaA);
                renderSineLawSide("b", betaSymbol, alphaSymbol, "a", webViewFormulaB);
                renderSineLawSide("c", gammaSymbol, betaSymbol, "b", webViewFormulaC);
                labelAnswer2.setText("Side(b)");
                labelAnswer1.setText("Angle(\u03b1)");
                labelAnswer3.setText("Side(c)");
            } else if (variantIndex == 12) {
                renderAngleSum(betaSymbol, gammaSymbol, alphaSymbol, webViewFormulaA);
                renderSineLawSide("c", gammaSymbol, betaSymbol, "b", webViewFormulaB);
                renderSineLawSide("a", alphaSymbol, gammaSymbol, "c", webViewFormulaC);
                labelAnswer2.setText("Side(c)");
                labelAnswer1.setText("Angle(\u03b2)");
                labelAnswer3.setText("Side(a)");
            } else if (variantIndex == 13) {
                renderAngleSum(gammaSymbol, alphaSymbol, betaSymbol, webViewFormulaA);
                renderSineLawSide("c", gammaSymbol, alphaSymbol, "a", webViewFormulaB);
                renderSineLawSide("b", betaSymbol, alphaSymbol, "a", webViewFormulaC);
                labelAnswer2.setText("Side(c)");
                labelAnswer1.setText("Angle(\u03b3)");
                labelAnswer3.setText("Side(b)");
            } else if (variantIndex == 14) {
                renderAngleSum(alphaSymbol, gammaSymbol, betaSymbol, webViewFormulaA);
                renderSineLawSide("c", gammaSymbol, betaSymbol, "b", webViewFormulaB);
                renderSineLawSide("a", alphaSymbol, gammaSymbol, "c", webViewFormulaC);
                labelAnswer2.setText("Side(c)");
                labelAnswer1.setText("Angle(\u03b1)");
                labelAnswer3.setText("Side(a)");
            } else if (variantIndex == 15) {
                renderAngleSum(betaSymbol, gammaSymbol, alphaSymbol, webViewFormulaA);
                renderSineLawSide("a", alphaSymbol, gammaSymbol, "c", webViewFormulaB);
                renderSineLawSide("b", betaSymbol, alphaSymbol, "a", webViewFormulaC);
                labelAnswer2.setText("Side(a)");
                labelAnswer1.setText("Angle(\u03b2)");
                labelAnswer3.setText("Side(b)");
            }

            // These five formulas are drawn for every general variant because solveTriangle always
            // computes perimeter, height, area, bisector and median once the three sides are
            // known.
            renderPerimeterGeneral();
            renderAltitudeFormula();
            renderHeronFormula();
            renderBisectorFormula();
            renderMedianFormula();
            resultText.setText(showValidityInfo());
            return;

        } else if (triangleType == 1) //RIGHT ANGLE
        {
            // Variants 0 to 2 know two sides: the third by Pythagoras, then both acute angles by
            // the cosine-law formula.
            if (variantIndex == 0) {
                renderPythagoras("c", "a", "b", webViewFormulaA);
                renderCosineLaw(alphaSymbol, "b", "c", "a", webViewFormulaB);
                renderCosineLaw(betaSymbol, "a", "c", "b", webViewFormulaC);
                labelAnswer1.setText("Side(c)");
                labelAnswer2.setText("Angle(\u03b1)");
                labelAnswer3.setText("Angle(\u03b2)");
            } else if (variantIndex == 1) {
                renderPythagoras("a", "c", "b", webViewFormulaA);
                renderCosineLaw(alphaSymbol, "b", "c", "a", webViewFormulaB);
                renderCosineLaw(betaSymbol, "a", "c", "b", webViewFormulaC);
                labelAnswer1.setText("Side(a)");
                labelAnswer2.setText("Angle(\u03b1)");
                labelAnswer3.setText("Angle(\u03b2)");
            } else if (variantIndex == 2) {
                renderPythagoras("b", "c", "a", webViewFormulaA);
                renderCosineLaw(alphaSymbol, "b", "c", "a", webViewFormulaB);
                renderCosineLaw(betaSymbol, "a", "c", "b", webViewFormulaC);
                labelAnswer1.setText("Side(b)");
                labelAnswer2.setText("Angle(\u03b1)");
                labelAnswer3.setText("Angle(\u03b2)");
            } else if (variantIndex == 3) {
                // Variants 3 to 8 know a side and an acute angle: another side by tan or sin, the
                // last side by Pythagoras, and the other angle as the complement.
                renderTangentFormulaDeg("b", "a", alphaSymbol, webViewFormulaA);
                renderPythagoras("c", "a", "b", webViewFormulaB);
                renderComplementFormula(betaSymbol, alphaSymbol, webViewFormulaC);
                labelAnswer1.setText("Side(b)");
                labelAnswer2.setText("Side(c)");
                labelAnswer3.setText("Angle(\u03b2)");
            } else if (variantIndex == 4) {
                renderTangentFormula("b", "a", betaSymbol, webViewFormulaA);
                renderPythagoras("c", "a", "b", webViewFormulaB);
                renderComplementFormula(alphaSymbol, betaSymbol, webViewFormulaC);
                labelAnswer1.setText("Side(b)");
                labelAnswer2.setText("Side(c)");
                labelAnswer3.setText("Angle(\u03b1)");
            } else if (variantIndex == 5) {
                renderTangentFormulaDeg("a", "b", alphaSymbol, webViewFormulaA);
                renderPythagoras("c", "a", "b", webViewFormulaB);
                renderComplementFormula(betaSymbol, alphaSymbol, webViewFormulaC);
                labelAnswer1.setText("Side(a)");
                labelAnswer2.setText("Side(c)");
                labelAnswer3.setText("Angle(\u03b2)");
            } else if (variantIndex == 6) {
                renderTangentFormula("a", "b", betaSymbol, webViewFormulaA);
                renderPythagoras("c", "a", "b", webViewFormulaB);
                renderComplementFormula(alphaSymbol, betaSymbol, webViewFormulaC);
                labelAnswer1.setText("Side(a)");
                labelAnswer2.setText("Side(c)");
                labelAnswer3.setText("Angle(\u03b1)");
            } else if (variantIndex == 7) {
                renderHalfSineFormula("a", "c", alphaSymbol, webViewFormulaA);
                renderPythagoras("b", "c", "a", webViewFormulaB);
                renderComplementFormula(betaSymbol, alphaSymbol, webViewFormulaC);
                labelAnswer1.setText("Side(a)");
                labelAnswer2.setText("Side(b)");
                labelAnswer3.setText("Angle(\u03b2)");
            } else if (variantIndex == 8) {
                renderSineFormula("b", "c", betaSymbol, webViewFormulaA);
                renderPythagoras("a", "c", "b", webViewFormulaB);
                renderComplementFormula(alphaSymbol, betaSymbol, webViewFormulaC);
                labelAnswer1.setText("Side(b)");
                labelAnswer2.setText("Side(a)");
                labelAnswer3.setText("Angle(\u03b1)");
            }

            // Variants 3 to 8 draw area and perimeter, hide rows 6 to 8 and return here. Variants
            // 0 to 2 draw the same two formulas below and then reach the shared ending, which
            // hides the same rows.
            if (variantIndex > 2) {
                renderAreaTwoSidesFormula();
                renderPerimeterGeneral();
                layoutRow7.setVisibility(View.GONE);
                layoutRow7.setVisibility(View.INVISIBLE);
                layoutRow8.setVisibility(View.GONE);
                layoutRow8.setVisibility(View.INVISIBLE);
                layoutRow6.setVisibility(View.GONE);
                layoutRow6.setVisibility(View.INVISIBLE);
                resultText.setText(showValidityInfo());
                return;
            }
            renderAreaTwoSidesFormula();
            renderPerimeterGeneral();

        } else if (triangleType == 2) //isoceles
        {
            // Every isoceles variant also draws the base×height area and the 2b + a perimeter.
            // After this chain the method falls through to the shared ending that hides rows 6 to
            // 8.
            if (variantIndex == 0) {
                renderHeightFormula(webViewFormulaA);
                renderAngleFormula(betaSymbol, "h", "a", webViewFormulaB);
                renderHalfAngle(alphaSymbol, betaSymbol, webViewFormulaC);
                renderAreaFormula(webViewAreaFormula);
                renderPerimeterFormula();
                labelAnswer1.setText("Height(h)");
                labelAnswer2.setText("Angle(\u03b2)");
                labelAnswer3.setText("Angle(\u03b1)");
            } else if (variantIndex == 1) {
                renderHalfAngle(betaSymbol, alphaSymbol, webViewFormulaA);
                renderCosineFormulaA("b", "a", betaSymbol, webViewFormulaB);
                renderHeightFormula(webViewFormulaC);
                renderAreaFormula(webViewAreaFormula);
                renderPerimeterFormula();
                labelAnswer2.setText("Side(b)");
                labelAnswer1.setText("Angle(\u03b2)");
                labelAnswer3.setText("Height(h)");
            } else if (variantIndex == 2) {
                renderHalfAngle(alphaSymbol, betaSymbol, webViewFormulaA);
                renderCosineFormulaA("b", "a", betaSymbol, webViewFormulaB);
                renderHeightFormula(webViewFormulaC);
                renderAreaFormula(webViewAreaFormula);
                renderPerimeterFormula();
                labelAnswer3.setText("Height(h)");
                labelAnswer2.setText("Side(b)");
                labelAnswer1.setText("Angle(\u03b1)");
            } else if (variantIndex == 3) {
                renderHalfAngle(betaSymbol, alphaSymbol, webViewFormulaA);
                renderCosineFormulaA("a", "b", betaSymbol, webViewFormulaB);
                renderHeightFormula(webViewFormulaC);
                renderAreaFormula(webViewAreaFormula);
                renderPerimeterFormula();
                labelAnswer2.setText("Side(a)");
                labelAnswer1.setText("Angle(\u03b2)");
                labelAnswer3.setText("Height(h)");
            } else if (variantIndex == 4) {
                renderHalfAngle(alphaSymbol, betaSymbol, webViewFormulaA);
                renderCosineFormulaA("a", "b", betaSymbol, webViewFormulaB);
                renderHeightFormula(webViewFormulaC);
                renderAreaFormula(webViewAreaFormula);
                renderPerimeterFormula();
                labelAnswer3.setText("Height(h)");
                labelAnswer2.setText("Side(a)");
                labelAnswer1.setText("Angle(\u03b1)");
            }
        } else {
            // Only type 3 has formulas here; any other unknown type returns without drawing
            // anything.
            if (triangleType == 3) {
                renderEquilateralHeight(webViewFormulaA);
                renderEquilateralArea(webViewFormulaB);
                renderEquilateralPerimeter(webViewFormulaC);

                labelAnswer3.setText("Perimeter(P)");
                labelAnswer2.setText("Area(A)");
                labelAnswer1.setText("Height(h)");

                resultText.setText(showValidityInfo());
                // Equilateral hides rows 1, 2, 6, 7 and 8, each ending INVISIBLE since INVISIBLE
                // comes second.
                layoutRow1.setVisibility(View.GONE);
                layoutRow1.setVisibility(View.INVISIBLE);
                layoutRow6.setVisibility(View.GONE);
                layoutRow6.setVisibility(View.INVISIBLE);
                layoutRow2.setVisibility(View.GONE);
                layoutRow2.setVisibility(View.INVISIBLE);
                layoutRow8.setVisibility(View.GONE);
                layoutRow8.setVisibility(View.INVISIBLE);
                layoutRow7.setVisibility(View.GONE);
                layoutRow7.setVisibility(View.INVISIBLE);
            }
            return;
        }

        // Shared ending for right variants 0 to 2 and all isoceles variants: rule text in
        // resultText and rows 6 to 8 left INVISIBLE.
        resultText.setText(showValidityInfo());
        layoutRow7.setVisibility(View.GONE);
        layoutRow7.setVisibility(View.INVISIBLE);
        layoutRow8.setVisibility(View.GONE);
        layoutRow8.setVisibility(View.INVISIBLE);
        layoutRow6.setVisibility(View.GONE);
        layoutRow6.setVisibility(View.INVISIBLE);
    }

    public void renderAltitudeFormula() {
        String html = htmlHeader;
        html = html + "$$h={2&times {\u221a{p&times;(p-a)&times;(p-b)&times;(p-c)}}/{c}}$$" + htmlFooter;
        webViewAltitude.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
    }

    /**
     * Computes every unknown for the current triangleType and variantIndex from value1 to value3,
     * which follow the order of the input labels, and writes each step to the paired WebViews.
     * Later steps take the results of earlier ones, so the order of calls inside a branch matters.
     * Finally the sides go through isValidTriangle and resultText gets either the summary or the
     * explanation from buildInvalidMessage.
     */
    public void solveTriangle(int triangleType, Double value1, Double value2, Double value3) {
        new DecimalFormat("#.00");
        // Rows and all nine figures are made visible at the start; each type's branch then hides
        // the rows it does not fill.
        setRowsVisible(true);
        setRowsVisible(true);
        imageFigure9.setVisibility(View.VISIBLE);
        imageFigure8.setVisibility(View.VISIBLE);
        imageFigure6.setVisibility(View.VISIBLE);
        imageFigure7.setVisibility(View.VISIBLE);
        imageFigure4.setVisibility(View.VISIBLE);
        imageFigure5.setVisibility(View.VISIBLE);
        imageFigure1.setVisibility(View.VISIBLE);
        imageFigure2.setVisibility(View.VISIBLE);
        imageFigure3.setVisibility(View.VISIBLE);

        if (triangleType == 0) {
            // Each variant puts the three given values into their named slots and computes the
            // other three, so all six are set before the shared steps below. If variantIndex
            // matches no branch the zeros stay.
            Double sideA = 0.0, sideB = 0.0, sideC = 0.0, angleAlpha = 0.0, angleBeta = 0.0, angleGamma = 0.0;

            if (variantIndex == 0) {
                // For a, b, c = 3, 4, 5 this gives γ = 90°, α ≈ 36.87° and β ≈ 53.13°. The Greek
                // names here are passed as Unicode escapes rather than the symbol fields; both
                // render as the letter.
                angleGamma = solveAngleByCosine(value1, value2, value3, "\u03b3", "a", "b", "c", webViewFormulaA, webViewFormulaD);
                angleAlpha = solveAngleByCosine(value2, value3, value1, "\u03b1", "b", "c", "a", webViewFormulaB, webViewFormulaE);
                angleBeta = solveAngleByCosine(value1, value3, value2, "\u03b2", "a", "c", "b", webViewFormulaC, webViewFormulaF);
                labelAnswer3.setText("Angle (\u03b2)");
                labelAnswer1.setText("Angle (\u03b3)");
                labelAnswer2.setText("Angle (\u03b1)");
                sideB = value2;
                sideC = value3;
                sideA = value1;
            } else if (variantIndex == 1) {
                // Variant 1 reads a, b, γ. c comes first because both angle steps need it, as a
                // side next to the angle for α and β alike.
                sideC = solveSideByCosine(value1, value2, value3, "c", "a", "b", gammaSymbol, webViewFormulaA, webViewFormulaD);
                angleAlpha = solveAngleByCosine(value2, sideC, value1, alphaSymbol, "b", "c", "a", webViewFormulaB, webViewFormulaE);
                angleBeta = solveAngleByCosine(value1, sideC, value2, betaSymbol, "a", "c", "b", webViewFormulaC, webViewFormulaF);
                labelAnswer3.setText("Angle (\u03b2)");
                labelAnswer1.setText("Side (c)");
                labelAnswer2.setText("Angle (\u03b1)");
                sideB = value2;
                angleGamma = value3;
                sideA = value1;
            } else if (variantIndex == 2) {
                // Variant 2 reads b, c, α, so value1 is b and value2 is c. The new side a is
                // passed first to both angle steps, with b or c opposite as the angle requires.
                sideA = solveSideByCosine(value1, value2, value3, "a", "b", "c", alphaSymbol, webViewFormulaA, webViewFormulaD);
                angleBeta = solveAngleByCosine(sideA, value2, value1, betaSymbol, "a", "c", "b", webViewFormulaB, webViewFormulaE);
                angleGamma = solveAngleByCosine(sideA, value1, value2, gammaSymbol, "a", "b", "c", webViewFormulaC, webViewFormulaF);
                labelAnswer1.setText("Side (a)");
                labelAnswer2.setText("Angle (\u03b2)");
                labelAnswer3.setText("Angle (\u03b3)");
                sideB = value1;
                sideC = value2;
                angleAlpha = value3;
            } else if (variantIndex == 3) {
                // Variant 3 reads a, c, β. b is the side opposite the known angle; α then uses b
                // and c as the sides next to it, with a opposite.
                sideB = solveSideByCosine(value1, value2, value3, "b", "a", "c", betaSymbol, webViewFormulaA, webViewFormulaD);
                angleAlpha = solveAngleByCosine(sideB, value2, value1, alphaSymbol, "b", "c", "a", webViewFormulaB, webViewFormulaE);
                angleGamma = solveAngleByCosine(value1, sideB, value2, gammaSymbol, "a", "b", "c", webViewFormulaC, webViewFormulaF);
                labelAnswer1.setText("Side (b)");
                labelAnswer2.setText("Angle (\u03b1)");
                labelAnswer3.setText("Angle (\u03b3)");
                sideC = value2;
                angleBeta = value3;
                sideA = value1;
            } else if (variantIndex == 4) {
                // Variant 4 reads a, b, β. With a = 5, b = 10 and β = 90: α = asin(0.5) = 30°, γ =
                // 180 − 120 = 60°, and c = 10×sin 60°/sin 90° ≈ 8.66.
                angleAlpha = solveAngleBySine(value1, value2, value3, alphaSymbol, "a", "b", betaSymbol, webViewFormulaA, webViewFormulaD);
                angleGamma = solveThirdAngle(angleAlpha, value3, gammaSymbol, alphaSymbol, betaSymbol, webViewFormulaB, webViewFormulaE);
                sideC = solveSideBySine(angleGamma, value3, value2, "c", gammaSymbol, betaSymbol, "b", webViewFormulaC, webViewFormulaF);
                labelAnswer3.setText("Side (c)");
                labelAnswer1.setText("Angle (\u03b1)");
                labelAnswer2.setText("Angle (\u03b3)");
                angleBeta = value3;
                sideA = value1;
                sideB = value2;
            } else if (variantIndex == 5) {
                // Variant 5 reads a, b, α: β = asin(b×sin α/a), then γ from the sum, then c =
                // b×sin γ/sin β.
                angleBeta = solveAngleBySine(value2, value1, value3, betaSymbol, "b", "a", alphaSymbol, webViewFormulaA, webViewFormulaD);
                angleGamma = solveThirdAngle(value3, angleBeta, gammaSymbol, alphaSymbol, betaSymbol, webViewFormulaB, webViewFormulaE);
                sideC = solveSideBySine(angleGamma, angleBeta, value2, "c", gammaSymbol, betaSymbol, "b", webViewFormulaC, webViewFormulaF);
                labelAnswer3.setText("Side (c)");
                labelAnswer1.setText("Angle (\u03b2)");
                labelAnswer2.setText("Angle (\u03b3)");
                sideB = value2;
                sideA = value1;
                angleAlpha = value3;
            } else if (variantIndex == 6) {
                // Variant 6 reads b, c, β, so value1 is b and value2 is c: γ = asin(c×sin β/b),
                // then α from the sum, then a = b×sin α/sin β.
                angleGamma = solveAngleBySine(value2, value1, value3, gammaSymbol, "c", "b", betaSymbol, webViewFormulaA, webViewFormulaD);
                angleAlpha = solveThirdAngle(angleGamma, value3, alphaSymbol, gammaSymbol, betaSymbol, webViewFormulaB, webViewFormulaE);
                sideA = solveSideBySine(angleAlpha, value3, value1, "a", alphaSymbol, betaSymbol, "b", webViewFormulaC, webViewFormulaF);
                labelAnswer3.setText("Side (a)");
                labelAnswer2.setText("Angle (\u03b1)");
                labelAnswer1.setText("Angle (\u03b3)");
                sideC = value2;
                angleBeta = value3;
                sideB = value1;
            } else if (variantIndex == 7) {
                // Variant 7 reads b, c, γ: β = asin(b×sin γ/c), then α from the sum, then a =
                // b×sin α/sin β.
                angleBeta = solveAngleBySine(value1, value2, value3, betaSymbol, "b", "c", gammaSymbol, webViewFormulaA, webViewFormulaD);
                angleAlpha = solveThirdAngle(value3, angleBeta, alphaSymbol, gammaSymbol, betaSymbol, webViewFormulaB, webViewFormulaE);
                sideA = solveSideBySine(angleAlpha, angleBeta, value1, "a", alphaSymbol, betaSymbol, "b", webViewFormulaC, webViewFormulaF);
                labelAnswer3.setText("Side (a)");
                labelAnswer2.setText("Angle (\u03b1)");
                labelAnswer1.setText("Angle (\u03b2)");
                sideB = value1;
                angleGamma = value3;
                sideC = value2;
            } else if (variantIndex == 8) {
                // Variant 8 reads c, a, γ, so value2 is a: α = asin(a×sin γ/c), then β from the
                // sum, then b = a×sin β/sin α.
                angleAlpha = solveAngleBySine(value2, value1, value3, alphaSymbol, "a", "c", gammaSymbol, webViewFormulaA, webViewFormulaD);
                angleBeta = solveThirdAngle(value3, angleAlpha, betaSymbol, gammaSymbol, alphaSymbol, webViewFormulaB, webViewFormulaE);
                sideB = solveSideBySine(angleBeta, angleAlpha, value2, "b", betaSymbol, alphaSymbol, "a", webViewFormulaC, webViewFormulaF);
                labelAnswer3.setText("Side(b)");
                labelAnswer1.setText("Angle(\u03b1)");
                labelAnswer2.setText("Angle(\u03b2)");
                sideC = value1;
                angleGamma = value3;
                sideA = value2;
            } else if (variantIndex == 9) {
                // Variant 9 reads c, a, α: γ = asin(c×sin α/a), then β from the sum, then b =
                // a×sin β/sin α.
                angleGamma = solveAngleBySine(value1, value2, value3, gammaSymbol, "c", "a", alphaSymbol, webViewFormulaA, webViewFormulaD);
                angleBeta = solveThirdAngle(angleGamma, value3, betaSymbol, gammaSymbol, alphaSymbol, webViewFormulaB, webViewFormulaE);
                sideB = solveSideBySine(angleBeta, value3, value2, "b", betaSymbol, alphaSymbol, "a", webViewFormulaC, webViewFormulaF);
                labelAnswer3.setText("Side(b)");
                labelAnswer2.setText("Angle(\u03b2)");
                labelAnswer1.setText("Angle(\u03b3)");
                angleAlpha = value3;
                sideC = value1;
                sideA = value2;
            } else if (variantIndex == 10) {
                // Variant 10 reads α, β, c: γ from the sum, a = c×sin α/sin γ, then b = a×sin
                // β/sin α using the a just found. With α = 30, β = 60 and c = 10: γ = 90, a = 5
                // and b ≈ 8.66.
                angleGamma = solveThirdAngle(value1, value2, gammaSymbol, alphaSymbol, betaSymbol, webViewFormulaA, webViewFormulaD);
                sideA = solveSideBySine(value1, angleGamma, value3, "a", alphaSymbol, gammaSymbol, "c", webViewFormulaB, webViewFormulaE);
                sideB = solveSideBySine(value2, value1, sideA, "b", betaSymbol, alphaSymbol, "a", webViewFormulaC, webViewFormulaF);
                labelAnswer2.setText("Side(a)");
                labelAnswer1.setText("Angle(\u03b3)");
                labelAnswer3.setText("Side(b)");
                angleAlpha = value1;
                angleBeta = value2;
                sideC = value3;
            } else if (variantIndex == 11) {
                // Variant 11 reads β, γ, a: α from the sum, then b = a×sin β/sin α, then c = b×sin
                // γ/sin β using that b.
                angleAlpha = solveThirdAngle(value2, value1, alphaSymbol, gammaSymbol, betaSymbol, webViewFormulaA, webViewFormulaD);
                sideB = solveSideBySine(value1, angleAlpha, value3, "b", betaSymbol, alphaSymbol, "a", webViewFormulaB, webViewFormulaE);
                sideC = solveSideBySine(value2, value1, sideB, "c", gammaSymbol, betaSymbol, "b", webViewFormulaC, webViewFormulaF);
                labelAnswer2.setText("Side(b)");
                labelAnswer1.setText("Angle(\u03b1)");
                labelAnswer3.setText("Side(c)");
                angleBeta = value1;
                angleGamma = value2;
                sideA = value3;
            } else if (variantIndex == 12) {
                // Variant 12 reads γ, α, b: β from the sum, then c = b×sin γ/sin β, then a = c×sin
                // α/sin γ using that c.
                angleBeta = solveThirdAngle(value1, value2, betaSymbol, gammaSymbol, alphaSymbol, webViewFormulaA, webViewFormulaD);
                sideC = solveSideBySine(value1, angleBeta, value3, "c", gammaSymbol, betaSymbol, "b", webViewFormulaB, webViewFormulaE);
                angleGamma = value1;
                sideA = solveSideBySine(value2, value1, sideC, "a", alphaSymbol, gammaSymbol, "c", webViewFormulaC, webViewFormulaF);
                labelAnswer2.setText("Side(c)");
                labelAnswer1.setText("Angle(\u03b2)");
                labelAnswer3.setText("Side(a)");
                sideB = value3;
                angleAlpha = value2;
            } else if (variantIndex == 13) {
                // Variant 13 reads α, β, a: γ from the sum, then c and b each directly as
                // a×sin(angle)/sin α.
                angleGamma = solveThirdAngle(value1, value2, gammaSymbol, alphaSymbol, betaSymbol, webViewFormulaA, webViewFormulaD);
                sideC = solveSideBySine(angleGamma, value1, value3, "c", gammaSymbol, alphaSymbol, "a", webViewFormulaB, webViewFormulaE);
                sideB = solveSideBySine(value2, value1, value3, "b", betaSymbol, alphaSymbol, "a", webViewFormulaC, webViewFormulaF);
                labelAnswer2.setText("Side(c)");
                labelAnswer1.setText("Angle(\u03b3)");
                labelAnswer3.setText("Side(b)");
                angleAlpha = value1;
                angleBeta = value2;
                sideA = value3;
            } else if (variantIndex == 14) {
                // Variant 14 reads β, γ, b: α from the sum, then c = b×sin γ/sin β, then a = c×sin
                // α/sin γ using that c.
                angleAlpha = solveThirdAngle(value2, value1, alphaSymbol, gammaSymbol, betaSymbol, webViewFormulaA, webViewFormulaD);
                sideC = solveSideBySine(value2, value1, value3, "c", gammaSymbol, betaSymbol, "b", webViewFormulaB, webViewFormulaE);
                angleGamma = value2;
                sideA = solveSideBySine(angleAlpha, value2, sideC, "a", alphaSymbol, gammaSymbol, "c", webViewFormulaC, webViewFormulaF);
                labelAnswer2.setText("Side(c)");
                labelAnswer1.setText("Angle(\u03b1)");
                labelAnswer3.setText("Side(a)");
                angleBeta = value1;
                sideB = value3;
            } else if (variantIndex == 15) {
                // Variant 15 reads γ, α, c: β from the sum, then a = c×sin α/sin γ, then b = a×sin
                // β/sin α using that a.
                angleBeta = solveThirdAngle(value1, value2, betaSymbol, gammaSymbol, alphaSymbol, webViewFormulaA, webViewFormulaD);
                sideA = solveSideBySine(value2, value1, value3, "a", alphaSymbol, gammaSymbol, "c", webViewFormulaB, webViewFormulaE);
                sideB = solveSideBySine(angleBeta, value2, sideA, "b", betaSymbol, alphaSymbol, "a", webViewFormulaC, webViewFormulaF);
                labelAnswer2.setText("Side(a)");
                labelAnswer1.setText("Angle(\u03b2)");
                labelAnswer3.setText("Side(b)");
                angleGamma = value1;
                angleAlpha = value2;
                sideC = value3;
            }

            // These five run for every general variant and before the validity check, so their
            // pages are filled even for sides that fail it, where the Heron-based values can show
            // NaN.
            Double perimeter = solvePerimeter(sideA, sideB, sideC);
            Double height = solveAltitudeHeron(sideA, sideB, sideC);
            Double area = solveAreaHeron(sideA, sideB, sideC);
            Double bisector = solveBisector(sideA, sideB, sideC);
            Double median = solveMedian(sideA, sideB, sideC);
            // For 3, 4, 5 the summary lists perimeter 12, height 2.40, area 6, bisector ≈ 4.22 and
            // median ≈ 3.61; the height is the one onto side c.
            if (isValidTriangle(sideA, sideB, sideC)) {
                resultText.setText("Valid Triangle with following Parameters\nSides are a = " + formatNumber(sideA) + ", b = " + formatNumber(sideB)
                        + " , c = " + formatNumber(sideC) + "\nAngles are \u03b1 = " + formatNumber(angleAlpha) + ", \u03b2 =" + formatNumber(angleBeta) + ", \u03b3 ="
                        + formatNumber(angleGamma) + "\n Area (A) = " + formatNumber(area) + ", Perimeter(P)=" + formatNumber(perimeter) + ", Height(h)=" + formatNumber(height)
                        + "\n Bisector(N)=" + formatNumber(bisector) + ", Median(M)=" + formatNumber(median));
                return;
            }
            // buildInvalidMessage also sets validityText, which is this same view, just before
            // this call replaces its text with the returned explanation.
            resultText.setText(buildInvalidMessage(sideA, sideB, sideC));

        } else if (triangleType == 1) {
            // No γ slot: the right angle is taken as given, and the summary lists only α and β.
            Double sideA = 0.0, sideB = 0.0, sideC = 0.0, angleAlpha = 0.0, angleBeta = 0.0;

            if (variantIndex == 0) {
                // Variant 0 reads a, b. a = 3 and b = 4 give c = 5, α ≈ 36.87° and β ≈ 53.13°.
                sideC = solveHypotenuse(value1, value2, "c", "a", "b", webViewFormulaA, webViewFormulaD);
                angleAlpha = solveAngleByCosine(value2, sideC, value1, alphaSymbol, "b", "c", "a", webViewFormulaB, webViewFormulaE);
                angleBeta = solveAngleByCosine(value1, sideC, value2, betaSymbol, "a", "c", "b", webViewFormulaC, webViewFormulaF);
                labelAnswer1.setText("Side(c)");
                labelAnswer2.setText("Angle(\u03b1)");
                labelAnswer3.setText("Angle(\u03b2)");
                sideA = value1;
                sideB = value2;
            } else if (variantIndex == 1) {
                // Variant 1 reads b, c: a = √(c² − b²), which is NaN when c is shorter than b;
                // then α with b and c next to it and a opposite.
                sideA = solveLegPythagoras(value2, value1, "a", "b", webViewFormulaA, webViewFormulaD);
                angleAlpha = solveAngleByCosine(value1, value2, sideA, alphaSymbol, "b", "c", "a", webViewFormulaB, webViewFormulaE);
                angleBeta = solveAngleByCosine(sideA, value2, value1, betaSymbol, "a", "c", "b", webViewFormulaC, webViewFormulaF);
                labelAnswer1.setText("Side(a)");
                labelAnswer2.setText("Angle(\u03b1)");
                labelAnswer3.setText("Angle(\u03b2)");
                sideB = value1;
                sideC = value2;
            } else if (variantIndex == 2) {
                // Variant 2 reads c, a: b = √(c² − a²), then both angles by the cosine law as in
                // variant 0.
                sideB = solveLegPythagoras(value1, value2, "b", "a", webViewFormulaA, webViewFormulaD);
                angleAlpha = solveAngleByCosine(sideB, value1, value2, alphaSymbol, "b", "c", "a", webViewFormulaB, webViewFormulaE);
                angleBeta = solveAngleByCosine(value2, value1, sideB, betaSymbol, "a", "c", "b", webViewFormulaC, webViewFormulaF);
                labelAnswer1.setText("Side(b)");
                labelAnswer2.setText("Angle(\u03b1)");
                labelAnswer3.setText("Angle(\u03b2)");
                sideC = value1;
                sideA = value2;
            } else if (variantIndex == 3) {
                // Variant 3 reads a, α: b = a/tan α, c by Pythagoras from a and b, β = 90 − α. a =
                // 3 and α = 36.87 give b ≈ 4, c ≈ 5 and β = 53.13.
                sideB = solveTangentAngleSide(value1, value2, "b", "a", alphaSymbol, webViewFormulaA, webViewFormulaD);
                sideC = solveHypotenuse(value1, sideB, "c", "a", "b", webViewFormulaB, webViewFormulaE);
                angleBeta = solveComplementAngle(value2, betaSymbol, alphaSymbol, webViewFormulaC, webViewFormulaF);
                labelAnswer1.setText("Side(b)");
                labelAnswer2.setText("Side(c)");
                labelAnswer3.setText("Angle(\u03b2)");
                sideA = value1;
                angleAlpha = value2;
            } else if (variantIndex == 4) {
                // Variant 4 reads a, β: b = a×tan β, then c and α as in variant 3.
                sideB = solveTangentSide(value1, value2, "b", "a", betaSymbol, webViewFormulaA, webViewFormulaD);
                sideC = solveHypotenuse(value1, sideB, "c", "a", "b", webViewFormulaB, webViewFormulaE);
                angleAlpha = solveComplementAngle(value2, alphaSymbol, betaSymbol, webViewFormulaC, webViewFormulaF);
                labelAnswer1.setText("Side(b)");
                labelAnswer2.setText("Side(c)");
                labelAnswer3.setText("Angle(\u03b1)");
                angleBeta = value2;
                sideA = value1;
            } else if (variantIndex == 5) {
                // Variant 5 reads b, α: a = b×tan α, then c from a and b, then β = 90 − α.
                sideA = solveTangentAngleSide(value1, value2, "a", "b", alphaSymbol, webViewFormulaA, webViewFormulaD);
                sideC = solveHypotenuse(sideA, value1, "c", "a", "b", webViewFormulaB, webViewFormulaE);
                angleBeta = solveComplementAngle(value2, betaSymbol, alphaSymbol, webViewFormulaC, webViewFormulaF);
                labelAnswer1.setText("Side(a)");
                labelAnswer2.setText("Side(c)");
                labelAnswer3.setText("Angle(\u03b2)");
                sideB = value1;
                angleAlpha = value2;
            } else if (variantIndex == 6) {
                // Variant 6 reads b, β: a = b/tan β, then c from a and b, then α = 90 − β.
                sideA = solveTangentSide(value1, value2, "a", "b", betaSymbol, webViewFormulaA, webViewFormulaD);
                sideC = solveHypotenuse(sideA, value1, "c", "a", "b", webViewFormulaB, webViewFormulaE);
                angleAlpha = solveComplementAngle(value2, alphaSymbol, betaSymbol, webViewFormulaC, webViewFormulaF);
                labelAnswer1.setText("Side(a)");
                labelAnswer2.setText("Side(c)");
                labelAnswer3.setText("Angle(\u03b1)");
                sideB = value1;
                angleBeta = value2;
            } else if (variantIndex == 7) {
                // Variant 7 reads c, α: a = c×sin α, then b = √(c² − a²), then β = 90 − α.
                sideA = solveSineArea(value1, value2, "a", "c", alphaSymbol, webViewFormulaA, webViewFormulaD);
                sideB = solveLegPythagorasAlt(value1, sideA, "b", "c", "a", webViewFormulaB, webViewFormulaE);
                angleBeta = solveComplementAngle(value2, betaSymbol, alphaSymbol, webViewFormulaC, webViewFormulaF);
                labelAnswer1.setText("Side(a)");
                labelAnswer2.setText("Side(b)");
                labelAnswer3.setText("Angle(\u03b2)");
                sideC = value1;
                angleAlpha = value2;
            } else if (variantIndex == 8) {
                // Variant 8 reads c, β: b = c×sin β, then a = √(c² − b²), then α = 90 − β.
                sideB = solveSineArea(value1, value2, "b", "c", betaSymbol, webViewFormulaA, webViewFormulaD);
                sideA = solveLegPythagorasAlt(value1, sideB, "a", "c", "b", webViewFormulaB, webViewFormulaE);
                angleAlpha = solveComplementAngle(value2, alphaSymbol, betaSymbol, webViewFormulaC, webViewFormulaF);
                labelAnswer1.setText("Side(b)");
                labelAnswer2.setText("Side(a)");
                labelAnswer3.setText("Angle(\u03b1)");
                angleBeta = value2;
                sideC = value1;
            }

            // Both paths compute the same area and perimeter and hide rows 6 to 8; variants 0 to 2
            // set the text before hiding the rows, variants 3 to 8 after. NaN sides from earlier
            // steps fail isValidTriangle and get the invalid message.
            if (variantIndex <= 2) {
                Double area = solveAreaTwoSides(sideA, sideB);
                Double perimeter = solvePerimeter(sideA, sideB, sideC);
                if (isValidTriangle(sideA, sideB, sideC)) {
                    resultText.setText("Valid Triangle with following Parameters\nSides are a = " + formatNumber(sideA) + ", b = " + formatNumber(sideB)
                            + " , c = " + formatNumber(sideC) + "\nAngles are \u03b1 = " + formatNumber(angleAlpha) + ", \u03b2 =" + formatNumber(angleBeta)
                            + "\n Area (A) = " + formatNumber(area) + ", Perimeter(P)=" + formatNumber(perimeter));
                } else {
                    resultText.setText(buildInvalidMessage(sideA, sideB, sideC));
                }
                layoutRow7.setVisibility(View.GONE);
                layoutRow7.setVisibility(View.INVISIBLE);
                layoutRow8.setVisibility(View.GONE);
                layoutRow8.setVisibility(View.INVISIBLE);
                layoutRow6.setVisibility(View.GONE);
                layoutRow6.setVisibility(View.INVISIBLE);
                return;
            }
            Double area = solveAreaTwoSides(sideA, sideB);
            Double perimeter = solvePerimeter(sideA, sideB, sideC);
            layoutRow7.setVisibility(View.GONE);
            layoutRow7.setVisibility(View.INVISIBLE);
            layoutRow8.setVisibility(View.GONE);
            layoutRow8.setVisibility(View.INVISIBLE);
            layoutRow6.setVisibility(View.GONE);
            layoutRow6.setVisibility(View.INVISIBLE);
            if (isValidTriangle(sideA, sideB, sideC)) {
                resultText.setText("Valid Triangle with following Parameters\nSides are a = " + formatNumber(sideA) + ", b = " + formatNumber(sideB)
                        + " , c = " + formatNumber(sideC) + "\nAngles are \u03b1 = " + formatNumber(angleAlpha) + ", \u03b2 =" + formatNumber(angleBeta)
                        + "\n Area (A) = " + formatNumber(area) + ", Perimeter(P)=" + formatNumber(perimeter));
                return;
            }
            resultText.setText(buildInvalidMessage(sideA, sideB, sideC));

        } else if (triangleType == 2) {
            // Only a, b, the two angles, height, area and perimeter are tracked; the second leg
            // equals b and is never stored.
            Double sideA = 0.0, sideB = 0.0, height = 0.0, area = 0.0, perimeter = 0.0, angleAlpha = 0.0, angleBeta = 0.0;

            // Variant 0 reads a, b: height first, then β from the height, α from β, then area and
            // perimeter.
            if (variantIndex == 0) {
                sideA = value1;
                sideB = value2;
                // For example, a = 6 and b = 5 give h = 4, β ≈ 53.13 and α ≈ 73.74. The area is 6
                // × 4 / 2 = 12, and solvePerimeterTwoSides then returns 2 × 5 + 6 = 16.
                height = solveHeight(value1, value2, webViewFormulaA, webViewFormulaD);
                angleBeta = solveAngleFromHeight(height, value1, betaSymbol, "h", "a", webViewFormulaB, webViewFormulaE);
                angleAlpha = solveHalfAngle(angleBeta, alphaSymbol, betaSymbol, webViewFormulaC, webViewFormulaF);
                area = solveTriangleArea(value1, height, webViewAreaFormula, webViewAreaResult);
                perimeter = solvePerimeterTwoSides(value1, value2);
                labelAnswer1.setText("Height(h)");
                labelAnswer2.setText("Angle(\u03b2)");
                labelAnswer3.setText("Angle(\u03b1)");
            } else if (variantIndex == 1) {
                // Variant 1 reads a, α: β = (180 − α)/2, then b = a/(2 cos β). a = 8 and α =
                // 106.26 give β ≈ 36.87, cos ≈ 0.8 and b ≈ 5, then h = 3, area 12 and perimeter
                // 18.
                sideA = value1;
                angleBeta = solveHalfAngle(value2, betaSymbol, alphaSymbol, webViewFormulaA, webViewFormulaD);
                sideB = solveCosineSide(value1, angleBeta, "b", "a", betaSymbol, webViewFormulaB, webViewFormulaE);
                height = solveHeight(value1, sideB, webViewFormulaC, webViewFormulaF);
                area = solveTriangleArea(value1, height, webViewAreaFormula, webViewAreaResult);
                perimeter = solvePerimeterTwoSides(value1, sideB);
                labelAnswer2.setText("Side(b)");
                labelAnswer1.setText("Angle(\u03b2)");
                labelAnswer3.setText("Height(h)");
                angleAlpha = value2;
            } else if (variantIndex == 2) {
                // Variant 2 reads a, β: the entered β goes straight into the cosine step, and α is
                // derived for the pages and the summary.
                sideA = value1;
                angleAlpha = solveHalfAngle(value2, alphaSymbol, betaSymbol, webViewFormulaA, webViewFormulaD);
                sideB = solveCosineSide(value1, value2, "b", "a", betaSymbol, webViewFormulaB, webViewFormulaE);
                height = solveHeight(value1, sideB, webViewFormulaC, webViewFormulaF);
                area = solveTriangleArea(value1, height, webViewAreaFormula, webViewAreaResult);
                perimeter = solvePerimeterTwoSides(value1, sideB);
                labelAnswer3.setText("Height(h)");
                labelAnswer2.setText("Side(b)");
                labelAnswer1.setText("Angle(\u03b1)");
                angleBeta = value2;
            } else if (variantIndex == 3) {
                // Variant 3 reads b, α: β from α, then a = 2×b×cos β; height, area and perimeter
                // use the derived a.
                angleBeta = solveHalfAngle(value2, betaSymbol, alphaSymbol, webViewFormulaA, webViewFormulaD);
                sideA = solveCosineSide(value1, angleBeta, "a", "b", betaSymbol, webViewFormulaB, webViewFormulaE);
                height = solveHeight(sideA, value1, webViewFormulaC, webViewFormulaF);
                area = solveTriangleArea(sideA, height, webViewAreaFormula, webViewAreaResult);
                perimeter = solvePerimeterTwoSides(sideA, value1);
                labelAnswer2.setText("Side(a)");
                labelAnswer1.setText("Angle(\u03b2)");
                labelAnswer3.setText("Height(h)");
                angleAlpha = value2;
                sideB = value1;
            } else if (variantIndex == 4) {
                // Variant 4 reads b, β: a = 2×b×cos β directly, so b = 5 and β = 36.87 give a ≈ 8,
                // then h = 3.
                angleAlpha = solveHalfAngle(value2, alphaSymbol, betaSymbol, webViewFormulaA, webViewFormulaD);
                sideA = solveCosineSide(value1, value2, "a", "b", betaSymbol, webViewFormulaB, webViewFormulaE);
                height = solveHeight(sideA, value1, webViewFormulaC, webViewFormulaF);
                area = solveTriangleArea(sideA, height, webViewAreaFormula, webViewAreaResult);
                perimeter = solvePerimeterTwoSides(sideA, value1);
                labelAnswer3.setText("Height(h)");
                labelAnswer2.setText("Side(a)");
                labelAnswer1.setText("Angle(\u03b1)");
                angleBeta = value2;
                sideB = value1;
            }

            // The two legs of the isoceles triangle are equal, so c = b
            if (variantIndex == 0) {
                if (isValidTriangle(sideA, sideB, sideB)) {
                    resultText.setText("Valid Triangle with following Parameters\nSides are a = " + formatNumber(sideA) + ", b = "
                            + formatNumber(sideB) + " , c = " + formatNumber(sideB) + "\nAngles are \u03b1 = " + formatNumber(angleAlpha) + ", \u03b2 ="
                            + formatNumber(angleBeta) + "\n Height(h)=" + formatNumber(height) + "Area(A)=" + formatNumber(area) + ", Perimeter(P)="
                            + formatNumber(perimeter));
                } else {
                    resultText.setText(buildInvalidMessage(sideA, sideB, sideB));
                }
                // Rows 6 to 8 end INVISIBLE for every isoceles variant, whichever path sets the
                // text.
                layoutRow7.setVisibility(View.GONE);
                layoutRow7.setVisibility(View.INVISIBLE);
                layoutRow8.setVisibility(View.GONE);
                layoutRow8.setVisibility(View.INVISIBLE);
                layoutRow6.setVisibility(View.GONE);
                layoutRow6.setVisibility(View.INVISIBLE);
                return;
            }
            if (variantIndex <= 0) {
                return;
            }
            if (isValidTriangle(sideA, sideB, sideB)) {
                resultText.setText("Valid Triangle with following Parameters\nSides are a = " + formatNumber(sideA) + ", b = " + formatNumber(sideB)
                        + " , c = " + formatNumber(sideB) + "\nAngles are \u03b1 = " + formatNumber(angleAlpha) + ", \u03b2 =" + formatNumber(angleBeta)
                        + "\n Height(h)=" + formatNumber(height) + "Area(A)=" + formatNumber(area) + ", Perimeter(P)=" + formatNumber(perimeter));
            } else {
                resultText.setText(buildInvalidMessage(sideA, sideB, sideB));
            }
            layoutRow7.setVisibility(View.GONE);
            layoutRow7.setVisibility(View.INVISIBLE);
            layoutRow8.setVisibility(View.GONE);
            layoutRow8.setVisibility(View.INVISIBLE);
            layoutRow6.setVisibility(View.GONE);
            layoutRow6.setVisibility(View.INVISIBLE);

        } else if (triangleType == 3) {
            // Equilateral reads a only; a = 2 gives h ≈ 1.73, A ≈ 1.73 and P = 6.
            // isValidTriangle(a, a, a) holds for any positive a, so only zero, negative or NaN
            // sides get the invalid message.
            Double height = solveEquilateralHeight(value1, webViewFormulaA, webViewFormulaD);
            Double area = solveEquilateralArea(value1, webViewFormulaB, webViewFormulaE);
            Double perimeter = solveEquilateralPerimeter(value1, webViewFormulaC, webViewFormulaF);
            labelAnswer3.setText("Perimeter(P)");
            labelAnswer2.setText("Area(A)");
            labelAnswer1.setText("Height(h)");
            if (isValidTriangle(value1, value1, value1)) {
                resultText.setText("Valid Triangle with following Parameters\nSides are a = " + formatNumber(value1)
                        + "\n Height(h)=" + formatNumber(height) + "Area(A)=" + formatNumber(area) + ", Perimeter(P)=" + formatNumber(perimeter));
            } else {
                resultText.setText(buildInvalidMessage(value1, value1, value1));
            }
            layoutRow1.setVisibility(View.GONE);
            layoutRow1.setVisibility(View.INVISIBLE);
            layoutRow6.setVisibility(View.GONE);
            layoutRow6.setVisibility(View.INVISIBLE);
            layoutRow2.setVisibility(View.GONE);
            layoutRow2.setVisibility(View.INVISIBLE);
            layoutRow8.setVisibility(View.GONE);
            layoutRow8.setVisibility(View.INVISIBLE);
            layoutRow7.setVisibility(View.GONE);
            layoutRow7.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Sum of the three sides, 3 + 4 + 5 = 12, written to the webViewPerimeter fields. The page
     * labels it p, the letter the Heron pages use for half of this sum.
     */
    public Double solvePerimeter(Double sideA, Double sideB, Double sideC) {
        String html = htmlHeader;

        html = html + "$$p={a+b+c}$$" + "<br/>" + htmlFooter;
        webViewPerimeter.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
        String result1 = htmlHeader;

        Double heronPre2 = (sideA + sideB + sideC);

        result1 = result1 + " $$p = {" + formatNumber(sideA) + "+" + formatNumber(sideB) + "+" + formatNumber(sideC) + "}$$" +
                "<br/>" + "$$p = {" + formatNumber(heronPre2) + "}$$" + htmlFooter;

        webViewPerimeterResult.loadDataWithBaseURL(baseUrl, result1, "text/html", "UTF-8", null);

        return heronPre2;
    }

    /**
     * Same API-level switch as setRadioHtmlText, for input captions that show a Greek letter
     * followed by a degree sign.
     */
    public void setHtmlLabel(TextView label, String htmlString) {
        label.setText(Build.VERSION.SDK_INT < 24 ? Html.fromHtml(htmlString) : Html.fromHtml(htmlString, Html.FROM_HTML_MODE_COMPACT));
    }

    /**
     * P = 3×a, so a = 2 gives 6; the formula goes to view C and the worked lines to view F.
     */
    public Double solveEquilateralPerimeter(Double sideA, WebView webViewEquilateralPerimeterA, WebView webViewEquilateralPerimeterB) {

        String html = htmlHeader;

        html = html + "$$P={3 &times; a}$$" + "<br/>" + htmlFooter;
        webViewEquilateralPerimeterA.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
        Double perimeter = (3 * sideA);
        String html1 = htmlHeader;
        html1 = html1 + "$$P={3 &times; " + formatNumber(sideA) + "}$$" + "<br/>" + "$$P={" + formatNumber(perimeter) + "}$$" + htmlFooter;

        webViewEquilateralPerimeterB.loadDataWithBaseURL(baseUrl, html1, "text/html", "UTF-8", null);
        return perimeter;

    }

    /**
     * Applied in onCreate to each of the sixteen formula and result views. JavaScript lets the
     * jqMath scripts typeset the $$ blocks, and the transparent background lets the white text
     * from htmlHeader show over the layout behind it.
     */
    public void configureWebView(WebView webView) {
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Symbolic equilateral perimeter into the given view, drawn before solving in view C.
     */
    public void renderEquilateralPerimeter(WebView webViewEquilateralPerimeter) {
        String html = htmlHeader;

        html = html + "$$P={3 &times; a}$$" + "<br/>" + htmlFooter;

        webViewEquilateralPerimeter.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
    }

    /**
     * Sets the picture, title and input captions for the type and variant. The captions name, in
     * order, what readInputsAndSolve reads as value1, value2 and value3, so changing one here
     * needs the matching change in solveTriangle and in the dialog captions. Type 0 uses the three
     * side captions, types 1 and 2 the two captions, and type 3 the single one.
     */
    public void updateLabels(int triangleType) {

        if (triangleType ==0)    //TRIANGLE CASE
        {
            imageTriangle.setImageResource(R.drawable.scalene_triangle);
            // onCreate makes the toolbar the action bar before the first call here, so
            // getSupportActionBar() has one to return.
            getSupportActionBar().setTitle("Triangle");
            if (variantIndex == 0) {
                labelSideA.setText("a:");
                labelSideB.setText("b:");
                labelSideC.setText("c:");
            } else if (variantIndex == 1) {
                labelSideA.setText("a:");
                labelSideB.setText("b:");
                setHtmlLabel(labelSideC, gammaSymbol + "&deg;:");
            } else if (variantIndex == 2) {
                labelSideA.setText("b:");
                labelSideB.setText("c:");
                setHtmlLabel(labelSideC, alphaSymbol + "&deg;:");
            } else if (variantIndex == 3) {
                labelSideA.setText("a:");
                labelSideB.setText("c:");
                setHtmlLabel(labelSideC, betaSymbol + "&deg;:");
            } else if (variantIndex == 4) {
                labelSideA.setText("a:");
                labelSideB.setText("b:");
                setHtmlLabel(labelSideC, betaSymbol + "&deg;:");
            } else if (variantIndex == 5) {
                labelSideA.setText("a:");
                labelSideB.setText("b:");
                setHtmlLabel(labelSideC, alphaSymbol + "&deg;:");
            } else if (variantIndex == 6) {

                labelSideA.setText("b:");
                labelSideB.setText("c:");
                setHtmlLabel(labelSideC, betaSymbol + "&deg;:");
            } else if (variantIndex == 7)
            {
                labelSideA.setText("b:");
                labelSideB.setText("c:");
                setHtmlLabel(labelSideC, gammaSymbol + "&deg;:");
            } else if (variantIndex == 8) {
                labelSideA.setText("c:");
                labelSideB.setText("a:");
                setHtmlLabel(labelSideC, gammaSymbol + "&deg;:");
            } else if (variantIndex == 9) {
                labelSideA.setText("c:");
                labelSideB.setText("a:");
                setHtmlLabel(labelSideC, alphaSymbol + "&deg;:");
            }
            else if (variantIndex == 10) {
                setHtmlLabel(labelSideA, alphaSymbol + "&deg;:");
                setHtmlLabel(labelSideB, betaSymbol + "&deg;:");
                labelSideC.setText("c:");
            }
            else if (variantIndex == 11) {
                setHtmlLabel(labelSideA, betaSymbol + "&deg;:");
                setHtmlLabel(labelSideB, gammaSymbol + "&deg;:");
                labelSideC.setText("a:");
            }
            else if (variantIndex == 12) {
                setHtmlLabel(labelSideA, gammaSymbol + "&deg;:");
                setHtmlLabel(labelSideB, alphaSymbol + "&deg;:");
                labelSideC.setText("b:");
            }
            else if (variantIndex == 13) {
                setHtmlLabel(labelSideA, alphaSymbol + "&deg;:");
                setHtmlLabel(labelSideB, betaSymbol + "&deg;:");
                labelSideC.setText("a:");
            }
            else if (variantIndex == 14) {
                setHtmlLabel(labelSideA, betaSymbol + "&deg;:");
                setHtmlLabel(labelSideB, gammaSymbol + "&deg;:");
                labelSideC.setText("b:");
            }
            else if (variantIndex == 15) {
                setHtmlLabel(labelSideA, gammaSymbol + "&deg;:");
                setHtmlLabel(labelSideB, alphaSymbol + "&deg;:");
                labelSideC.setText("c:");

            }
        } else if (triangleType ==1)    //RIGHT ANGLE CASE
        {
            imageTriangle.setImageResource(R.drawable.right_triangle);
            getSupportActionBar().setTitle("Right Triangle");

            if (variantIndex == 0) {
                labelInputOne.setText("a:");
                labelInputTwo.setText("b:");
            } else if (variantIndex == 1) {
                labelInputOne.setText("b:");
                labelInputTwo.setText("c:");
            } else if (variantIndex == 2) {
                labelInputOne.setText("c:");
                labelInputTwo.setText("a:");
            } else if (variantIndex == 3) {
                labelInputOne.setText("a:");
                setHtmlLabel(labelInputTwo, alphaSymbol + "&deg;:");
            } else if (variantIndex == 4) {
                labelInputOne.setText("a:");
                setHtmlLabel(labelInputTwo, betaSymbol + "&deg;:");
            } else if (variantIndex == 5) {
                labelInputOne.setText("b:");
                setHtmlLabel(labelInputTwo, alphaSymbol + "&deg;:");
            } else if (variantIndex == 6) {
                labelInputOne.setText("b:");
                setHtmlLabel(labelInputTwo, betaSymbol + "&deg;:");
            } else if (variantIndex == 7) {
                labelInputOne.setText("c:");
                setHtmlLabel(labelInputTwo, alphaSymbol + "&deg;:");
            } else if (variantIndex == 8) {
                labelInputOne.setText("c:");
                setHtmlLabel(labelInputTwo, betaSymbol + "&deg;:");
            }


        } else if (triangleType ==2)    //ISOCELES CASE
        {
            imageTriangle.setImageResource(R.drawable.isosceles_triangle);
            getSupportActionBar().setTitle("Isoceles Triangle");

            if (variantIndex == 0) {
                labelInputOne.setText("a:");
                labelInputTwo.setText("b:");
            } else if (variantIndex == 1) {
                labelInputOne.setText("a:");
                setHtmlLabel(labelInputTwo, alphaSymbol + "&deg;:");
            } else if (variantIndex == 2) {
                labelInputOne.setText("a:");
                setHtmlLabel(labelInputTwo, betaSymbol + "&deg;:");
            } else if (variantIndex == 3) {
                labelInputOne.setText("b:");
                setHtmlLabel(labelInputTwo, alphaSymbol + "&deg;:");
            } else if (variantIndex == 4) {
                labelInputOne.setText("b:");
                setHtmlLabel(labelInputTwo, betaSymbol + "&deg;:");
            }
        } else if (triangleType ==3) {
            labelSingle.setText("a:");
            imageTriangle.setImageResource(R.drawable.equilateral_triangle);
            getSupportActionBar().setTitle("Equilateral Triangle");
        }
    }

    /**
     * Symbolic p = a+b+c into webViewPerimeter, drawn for the general and right cases; the
     * isoceles case draws renderPerimeterFormula there instead.
     */
    public void renderPerimeterGeneral() {

        String html = htmlHeader;
        html =  html + "$$p={a+b+c}$$" + "<br/>" + htmlFooter;
        webViewPerimeter.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);

    }


    /**
     * true shows rows 1 to 8 and the diagram. false hides them all, each ending GONE because GONE
     * follows INVISIBLE, so they take no space. Callers hide single rows afterwards for their
     * type.
     */
    public void setRowsVisible(boolean visible)
    {
        if (visible)
        {
            layoutRow1.setVisibility(View.VISIBLE);
            layoutRow2.setVisibility(View.VISIBLE);
            layoutRow3.setVisibility(View.VISIBLE);
            layoutRow4.setVisibility(View.VISIBLE);
            layoutRow5.setVisibility(View.VISIBLE);
            layoutRow6.setVisibility(View.VISIBLE);
            layoutRow7.setVisibility(View.VISIBLE);
            layoutRow8.setVisibility(View.VISIBLE);
            layoutDiagram.setVisibility(View.VISIBLE);
        }
        else
        {
            layoutRow1.setVisibility(View.INVISIBLE);
            layoutRow1.setVisibility(View.GONE);
            layoutRow3.setVisibility(View.INVISIBLE);
            layoutRow3.setVisibility(View.GONE);
            layoutRow4.setVisibility(View.INVISIBLE);
            layoutRow4.setVisibility(View.GONE);
            layoutRow5.setVisibility(View.INVISIBLE);
            layoutRow5.setVisibility(View.GONE);
            layoutRow6.setVisibility(View.INVISIBLE);
            layoutRow6.setVisibility(View.GONE);
            layoutRow2.setVisibility(View.INVISIBLE);
            layoutRow2.setVisibility(View.GONE);
            layoutRow8.setVisibility(View.INVISIBLE);
            layoutRow8.setVisibility(View.GONE);
            layoutRow7.setVisibility(View.INVISIBLE);
            layoutRow7.setVisibility(View.GONE);
            layoutDiagram.setVisibility(View.INVISIBLE);
            layoutDiagram.setVisibility(View.GONE);
        }

    }

    /**
     * Law of sines solved for a side: knownSide×sin(angleOne)/sin(angleTwo), where angleOne is
     * opposite the wanted side and angleTwo opposite the known one, all in degrees. knownSide 10
     * with angles 60 and 90 gives 10×0.866/1 ≈ 8.66. An angleTwo of 0 makes the divisor 0, and 180
     * makes it tiny, so the result is infinite or huge.
     */
    public Double solveSideBySine(Double angleOne, Double angleTwo, Double knownSide, String variable, String angleOneName, String angleTwoName,
                                  String knownSideName, WebView webViewSine, WebView webViewSineRule) {
        String html = htmlHeader;

        html = html + "By using the law of Sine$$ {{"+ variable + "}/{sin("+ angleOneName + ")}={{"+knownSideName+"}/{sin("+angleTwoName+ ")}}$$" +
                "<br/>Or $$" + variable + "= {{ "+ knownSideName + " &times; sin(" +angleOneName+ ")}/{sin("+ angleTwoName+ ")}}$$";
        html = html + htmlFooter;

        webViewSine.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);

        // Both angles are converted to radians before sin; sineASideA is the numerator
        // knownSide×sin(angleOne) shown on its own line of the worked page.
        Double sineAlpha = Math.sin(Math.toRadians(angleOne));
        Double sineBeta = Math.sin(Math.toRadians(angleTwo));
        Double sineASideA = knownSide * sineAlpha;
        Double sineASideC = sineASideA / sineBeta;
        String resultSineLawSideHtml = htmlHeader;
        resultSineLawSideHtml = resultSineLawSideHtml +
                "$$" + variable + "= {{ " + formatNumber(knownSide) + " &times; " + "sin(" + formatNumber(angleOne) + ")}/{sin(" + formatNumber(angleTwo) +
                ")}}$$" +
                "$$" + variable + "= {{ " + formatNumber(knownSide) + " &times; " + formatNumber(sineAlpha) + "/{" + formatNumber(sineBeta) + "}}$$" +
                "$$" + variable + "= {{ " + formatNumber(sineASideA) + "}/{" + formatNumber(sineBeta) + "}}$$" +
                "$$" + variable + "={" + formatNumber(sineASideC) + "}$$" +
                htmlFooter;

        webViewSineRule.loadDataWithBaseURL(baseUrl, resultSineLawSideHtml, "text/html", "UTF-8", null);
        return sineASideC;

    }

    /**
     * Symbolic side form of the law of sines: alphaBeta is the name of the angle opposite the
     * wanted side, degree the name of the angle opposite the known side, and sideC the known
     * side's name.
     */
    public void renderSineLawSide(String variable, String alphaBeta, String degree,String sideC, WebView webViewSideAngle) {
        String html = htmlHeader;
        html = html + "By using the law of Sine$$ {{" + variable + "}/{sin(" + alphaBeta + ")}={{" + sideC + "}/{sin(" + degree + ")}}$$" +
                "<br/>Or $$" + variable + "= {{ " + sideC + " &times; sin(" + alphaBeta + ")}/{sin(" + degree + ")}}$$";
        html = html + htmlFooter;
        webViewSideAngle.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
    }

    /**
     * Symbolic tan step for a known α, with a degree sign: "a" shows a = side×tan(angle°) and "b"
     * shows b = side/tan(angle°), the same branches as solveTangentAngleSide. Right-triangle
     * variants 3 and 5 use it.
     */
    public void renderTangentFormulaDeg(String variable, String side, String angle, WebView webViewFormulaA) {
        String html = htmlHeader;

        if (variable.equals("a"))
        {
            html = html + "$$" + variable + " = {" + side + "&times;tan(" + angle + " &deg;)}$$";
        }
        else if (variable.equals("b"))
        {
            html = html + "$$" + variable + " = {{" + side + "}/{tan(" + angle + " &deg;)}}$$";
        }

        html = html + htmlFooter;

        webViewFormulaA.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
    }

    // Isoceles triangle: a = 2 * b * cos(beta), b = a / (2 * cos(beta))
    public Double solveCosineSide(Double side, Double angle, String variable, String sideName, String angleName, WebView webViewFormula, WebView webViewResult) {
        String html = htmlHeader;

        if (variable.equals("a"))
        {
            html = html + "$$a = {2&times;b &times cos(" + betaSymbol + ")}$$";
        }
        else if (variable.equals("b"))
        {
            html = html + "$$b = {{a}/{2 &times; cos(" + betaSymbol + ")}}$$";
        }

        html = html + htmlFooter;

        webViewFormula.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);

        // Both sides are computed and the variable chooses. b = 5 and β = 36.87 give cos ≈ 0.8 and
        // a ≈ 8; a = 8 with the same angle gives b ≈ 5. An angle of 90 makes the "b" divisor
        // nearly zero and the result huge. A variable other than "a" or "b" returns 0.0.
        double cosValue = Math.cos(Math.toRadians(angle));
        Double sideAValue = side * 2 * cosValue;
        double twoCos = cosValue * 2;
        Double sideBValue = side / twoCos;
        Double result = 0.0;

        if (variable.equals("b"))
        {
            result = sideBValue;
        }
        else if (variable.equals("a"))
        {
            result = sideAValue;
        }

        String resultHtml = htmlHeader;
        if (variable.equals("a"))
        {
            resultHtml = resultHtml + "$$a = {2&times;" + formatNumber(side) + " &times cos(" + formatNumber(angle) + ")}$$" +
                    "$$a = {2&times;" + formatNumber(side) + " " + formatNumber(cosValue) + "}$$" +
                    "$$a = {" + formatNumber(sideAValue) + "}$$" + htmlFooter;
        }
        else if (variable.equals("b"))
        {
            resultHtml = resultHtml + "$$b = {{" + formatNumber(side) + "}/{2 &times; cos(" + formatNumber(angle) + ")}}$$" +
                    "$$b = {{" + formatNumber(side) + "}/{2 &times; " + formatNumber(cosValue) + "}}$$" +
                    "$$b = {{" + formatNumber(side) + "}/{" + formatNumber(twoCos) + "}}$$" +
                    "$$b = {{" + formatNumber(sideBValue) + "}}$$" + htmlFooter;
        }

        webViewResult.loadDataWithBaseURL(baseUrl, resultHtml, "text/html", "UTF-8", null);
        return result;
    }

    /**
     * c = √(a² + b²): 3 and 4 give 9 + 16 = 25 and 5. sideA and sideB are the letter names shown
     * on the pages, sideOne and sideTwo the numbers. Squaring makes the radicand non-negative, so
     * finite inputs never give NaN here.
     */
    public Double solveHypotenuse(Double sideOne, Double sideTwo, String variable, String sideA, String sideB,
                                  WebView webViewOppositeABC, WebView webViewOppositeABC1) {
        String html = htmlHeader;
        html = html +
                "By Phythagorous Theorem,  $$" + variable + "= {\u221a{{" +sideA+ "^2}+{" + sideB+ "^2}}}$$<br/>";
        html = html + htmlFooter;

        webViewOppositeABC.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);

        Double sideOneSquared = sideOne * sideOne;
        Double sideTwoSquared = sideTwo * sideTwo;
        Double sideAPlusSideB = sideOneSquared + sideTwoSquared;
        Double oppositeABC = Math.sqrt(sideAPlusSideB);

        String oppositeABCResultHtml = htmlHeader;

        oppositeABCResultHtml = oppositeABCResultHtml + "$$" + variable + "={\u221a{{" + formatNumber(sideOne) + "^2}+{" + formatNumber(sideTwo) + "^2}}}$$" +
                "<br/>$$" + variable + "={\u221a{" + formatNumber(sideOneSquared) + "+" + formatNumber(sideTwoSquared) + "}}$$"
                +
                "<br/>$$" + variable + "={\u221a{" + formatNumber(sideAPlusSideB) + "}}$$" +
                "<br/>$$" + variable + "={" + formatNumber(oppositeABC) + "}$$" + htmlFooter;

        webViewOppositeABC1.loadDataWithBaseURL(baseUrl, oppositeABCResultHtml, "text/html", "UTF-8", null);

        return oppositeABC;
    }

    /**
     * For variable "c", in either case, shows c = √(sideC² + angle²) with the names passed. For
     * any other letter it shows variable = √(c² − angle²), where the last name is the known leg.
     */
    public void renderPythagoras(String variable, String sideC, String angle, WebView webViewOpposite) {
        if (variable.equalsIgnoreCase("c")) {
            String html = htmlHeader;
            html = html +
                    "By Phythagorous Theorem,  $$" + variable + "= {\u221a{{" +sideC+ "^2}+{" + angle+ "^2}}}$$<br/>";
            html = html + htmlFooter;
            webViewOpposite.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
        } else {
            String html = htmlHeader;
            html = html +
                    "By Phythagorous Theorem,  $$" + variable + "= {\u221a{{c^2}-{" + angle+ "^2}}}$$<br/>";
            html = html + htmlFooter;

            webViewOpposite.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
        }
    }

    /**
     * A leg from the hypotenuse and the other leg: √(c² − other²), where the parameter named angle
     * holds the other leg. 5 and 3 give 25 − 9 = 16 and 4. An other leg longer than c gives NaN,
     * and equal lengths give 0.
     */
    public Double solveLegPythagoras(Double sideC, Double angle, String variable,String sideBeta,WebView webViewOppositeB,WebView webViewOppositeB1) {
        String html = htmlHeader;
        html = html +
                "By Phythagorous Theorem,  $$" + variable + "= {\u221a{{c^2}-{" +sideBeta+ "^2}}}$$<br/>";
        html = html + htmlFooter;
        webViewOppositeB.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);

        Double cangle = sideC * sideC;
        Double trdAngle = angle * angle;
        Double cAngleTrdRes = cangle - trdAngle;
        Double oppositeB = Math.sqrt(cAngleTrdRes);

        String oppositeBResultHtml = htmlHeader;

        oppositeBResultHtml = oppositeBResultHtml +
                 "$$" + variable + "={\u221a{{" + formatNumber(sideC) + "^2}-{" + formatNumber(angle) + "^2}}}$$" +
                "<br/>$$" + variable + "={\u221a{" + formatNumber(cangle) + "-" + formatNumber(trdAngle) + "}}$$"
                +
                "<br/>$$" + variable + "={\u221a{" + formatNumber(cAngleTrdRes) + "}}$$" +
                "<br/>$$" + variable + "={" + formatNumber(oppositeB) + "}$$" + htmlFooter;
        webViewOppositeB1.loadDataWithBaseURL(baseUrl, oppositeBResultHtml, "text/html", "UTF-8", null);
        return oppositeB;

    }

    /**
     * Same computation as solveLegPythagoras, used by right-triangle variants 7 and 8, where the
     * known leg comes from the sine step just before; the page shows sideB as that leg's name.
     */
    public Double solveLegPythagorasAlt(Double sideC, Double angle, String variable,String sideA,String sideB,WebView webViewOppositeCA,WebView webViewOppositeA1) {
        String html = htmlHeader;
        html = html +
                "By Phythagorous Theorem,  $$" + variable + "= {\u221a{{c^2}-{" +sideB+ "^2}}}$$<br/>";
        html = html + htmlFooter;

        webViewOppositeCA.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);

        Double cangle = sideC * sideC;
        Double angleAlpha = angle * angle;
        Double cangleAngleRes = cangle - angleAlpha;
        Double oppositeA = Math.sqrt(cangleAngleRes);

        String oppositeCaResultHtml = htmlHeader;

        oppositeCaResultHtml = oppositeCaResultHtml +
                "$$" + variable + "={\u221a{{" + formatNumber(sideC) + "^2}-{" + formatNumber(angle) + "^2}}}$$" +
                "<br/>$$" + variable + "={\u221a{" + formatNumber(cangle) + "-" + formatNumber(angleAlpha) + "}}$$"
                +
                "<br/>$$" + variable + "={\u221a{" + formatNumber(cangleAngleRes) + "}}$$" +
                "<br/>$$" + variable + "={" + formatNumber(oppositeA) + "}$$" + htmlFooter;

        webViewOppositeA1.loadDataWithBaseURL(baseUrl, oppositeCaResultHtml, "text/html", "UTF-8", null);
        return oppositeA;
    }

    /**
     * Blanks the eight result views and the input fields of the current type. The symbolic views
     * A, B and C and the other formula views are not blanked, because updateUiForType redraws them
     * in the same OK handler.
     */
    public void clearInputs() {
        WebView[] webViews = {webViewFormulaD, webViewFormulaE, webViewFormulaF,
                webViewAreaResult, webViewBisectorResult,
                webViewAltitudeResult, webViewMedianResult,
                webViewPerimeterResult};
        for (WebView wv : webViews) {
            clearWebView(wv);
        }
        if (triangleType == 0) {
            inputSideA.setText("");
            inputSideB.setText("");
            inputSideC.setText("");
        } else if (triangleType== 1|| triangleType== 2) {
            inputOne.setText("");
            inputTwo.setText("");
        } else if (triangleType== 3) {
            inputSingle.setText("");
        }
    }

    /**
     * Strict triangle inequality on all three pairs: 3, 4, 5 passes, while 1, 2, 3 fails since 1 +
     * 2 is not greater than 3. A NaN side makes every comparison false, so NaN results count as
     * invalid.
     */
    public boolean isValidTriangle(Double a, Double b, Double c) {
        return (a + b > c) && (a + c > b) && (b + c > a);
    }

    /**
     * Explains the first failing inequality found by checkTriangleInequality, with the numbers.
     * For 1, 2, 3 the code is 0 and the text adds 1 + 2 > 3, then 3>3, then Which is Not True. For
     * code 5, where nothing fails, as with NaN sides, only the general rule is returned.
     */
    public String buildInvalidMessage(Double a, Double b, Double c) {
        // validityText is the same view as resultText; callers set resultText with the returned
        // string right after, replacing this heading.
        validityText.setText("Invalid Triangle");
        int tn = checkTriangleInequality(a, b, c);
        Log.i("" + tn, "");
        String vt = "Triangle is Invalid because for Validity\n a+b>c Or a+c>b Or b+c>a \n But Here, ";
        if (tn == 0)
            vt = vt + "a + b > c \n " + formatNumber(a) + " + " + formatNumber(b) + " > " + formatNumber(c) + "\n " + formatNumber((a + b)) + ">" + formatNumber(c) + "\n Which is Not True";
        else if (tn == 1)
            vt = vt + "b + c > a \n " + formatNumber(b) + " + " + formatNumber(c) + " > " + formatNumber(a) + "\n " + formatNumber((b + c)) + ">" + formatNumber(a) + "\n Which is Not True";
        else if (tn == 2)
            vt = vt + "a + c > b \n " + formatNumber(a) + " + " + formatNumber(c) + " > " + formatNumber(b) + "\n " + formatNumber((a + c)) + ">" + formatNumber(b) + "\n Which is Not True";

        return vt;
    }

    /**
     * Returns the rule text for resultText and puts a heading into validityText. Both fields point
     * at the same view, so the setText that runs last is the one shown.
     */
    public String showValidityInfo() {
        validityText.setText("Triangle Validitiy");
        String vt = "Triangle is valid if sum of 2 sides is greater than the length of 3rd side.\n a+b>c and a+c>b and b+c>a \n ";
        return vt;
    }

    /**
     * Returns 0, 1 or 2 for the first of a + b ≤ c, b + c ≤ a and a + c ≤ b that holds, checked in
     * that order, and 5 when none does. For 5, 1, 2: a + b = 6 > 2, but b + c = 3 ≤ 5, so the
     * result is 1. With positive sides at most one of the three can hold.
     */
    public int checkTriangleInequality(Double a, Double b, Double c) {
        if ((a + b) <= c) {
            return 0; // a + b <= c
        } else if ((b + c) <= a) {
            return 1; // b + c <= a
        } else if ((a + c) <= b) {
            return 2; // a + c <= b
        }
        return 5;
    }

    /**
     * Every formula page and the summary pass numbers through here. Whole values print without
     * decimals through intValue(), others through DecimalFormat("#.00"), two places and no leading
     * zero: 5.0 gives "5", 2.4 gives "2.40" and 0.456 gives ".46". NaN and infinities fail val % 1
     * == 0 and go to DecimalFormat.
     */
    public String formatNumber(Double val) {
        String value = "";
        if (val % 1 == 0) {
            value = "" + val.intValue();
        } else if (val % 1 != 0) {
            value = "" + new DecimalFormat("#.00").format(val);
        }
        return value;
    }

    /**
     * Banner width in dp for the adaptive anchored size: the container's width in pixels, or the
     * screen width when the container has not been laid out yet and reports 0, divided by the
     * density. 1080 px at density 2.625 gives 411 dp, as the cast drops the fraction.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = adContainer.getWidth();

        if (widthPixels == 0) {
            widthPixels = outMetrics.widthPixels;
        }

        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Hides the soft keyboard for the focused view's window. With nothing focused, a new View is
     * made so there is a view to ask for a window token.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = new View(activity);
        }
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }



    /**
     * mobileAdsInitStarted makes SDK initialization start only once. adsLoadPending records that
     * tryLoadBanner has run, so a banner is wanted once the SDK is ready.
     */
    private final AtomicBoolean mobileAdsInitStarted = new AtomicBoolean(false);
    private final AtomicBoolean adsLoadPending = new AtomicBoolean(false);

    boolean dialogShown = false;
    /**
     * getAndSet(true) returns the old value, so only the first caller, from onCreate or from the
     * consent callback, starts the background thread; later calls return at once.
     */
    private void startMobileAdsInit() {
        if (mobileAdsInitStarted.getAndSet(true)) {
            return;
        }
        new Thread(this::initMobileAdsSdk).start();
    }

    /**
     * Runs on the background thread: starts SDK initialization, then posts loadPendingBannerAd to
     * the UI thread, since Android views may only be changed there.
     */
    private void initMobileAdsSdk() {
        MobileAds.initialize(this, Triangle_Engineer::handleInitStatus);
        runOnUiThread(this::loadPendingBannerAd);
    }

    private static void handleInitStatus(InitializationStatus initializationStatus) {
        // The initialization status is not used.
    }

    /**
     * Loads the banner only if tryLoadBanner has already run. Otherwise the first layout of the
     * container will call tryLoadBanner, which loads it if ads can be requested by then.
     */
    private void loadPendingBannerAd() {
        if (adsLoadPending.get()) {
            loadBannerAd();
        }
    }

    /**
     * Callback for the consent update requested in onCreate. An error is only logged; ads still
     * start when consentManager.canRequestAds() is true, and invalidateOptionsMenu asks for the
     * menu to be rebuilt when privacy options are required.
     */
    private void onConsentInfoUpdated(ConsentError consentError) {
        if (consentError != null) {
            // Consent gathering failed.
            Log.w(
                    "MyActivity",
                    String.format("%s: %s", consentError.getCode(), consentError.getMessage()));
        }
        if (consentManager.canRequestAds()) {
            startMobileAdsInit();
        }
        if (consentManager.isPrivacyOptionsRequired()) {
            invalidateOptionsMenu();
        }
    }

    /**
     * Called on every global layout of adContainer; getAndSet lets only the first call through. If
     * ads cannot be requested at that moment, adsLoadPending stays true and loadPendingBannerAd
     * loads the banner after SDK initialization.
     */
    private void tryLoadBanner() {
        if (!adsLoadPending.getAndSet(true)) {
            if (consentManager.canRequestAds()) {
                loadBannerAd();
            }
        }
    }

    /**
     * Any earlier banner is destroyed and removed from the container before the new one is added,
     * so repeated calls do not stack ads.
     */
    private void loadBannerAd() {
        if (adView != null) {
            adView.destroy();
        }
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // getAdSize reads adContainer's width; before layout it falls back to the screen width.
        adView.setAdSize(getAdSize());
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // Create an extra parameter that aligns the bottom of the expanded ad to the bottom of the
        // bannerView.
        Bundle extras = new Bundle();
        extras.putString("collapsible", "bottom");

        AdRequest adRequest =
                new AdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                        .build();

        adView.loadAd(adRequest);
    }

    /**
     * Keeps the loaded interstitial in interstitialAd for the back-press handler. Every
     * full-screen outcome clears the reference, so one loaded ad shows at most once. Dismissal
     * also finishes the activity, which is how back press closes the screen after an ad; a failure
     * to show only clears it, so the next back press finishes directly.
     */
    InterstitialAdLoadCallback interstitialCallback = new InterstitialAdLoadCallback() {

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            interstitialAd = null;
        }

        @Override
        public void onAdLoaded(InterstitialAd interstitial) {
            interstitialAd = interstitial;
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    interstitialAd = null;
                    finish();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    interstitialAd = null;
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent();
                    interstitialAd = null;
                }
            });
        }
    };

    /**
     * consentManager and adContainer are set in onCreate; interstitialAd and adView are set by the
     * ad code, and adView is paused, resumed and destroyed with the activity.
     */
    private ConsentManager consentManager;
    private InterstitialAd interstitialAd;
    private AdView adView;
    private FrameLayout adContainer;

    // Show the interstitial on back press while the app is in the foreground, otherwise just close
    OnBackPressedCallback backPressCallback = new OnBackPressedCallback(true) {

        // The interstitial is shown only when the whole process is at least STARTED and one is
        // loaded; otherwise the activity finishes at once.
        @Override
        public void handleOnBackPressed() {
            if (androidx.lifecycle.ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED) && interstitialAd != null) {
                interstitialAd.show(Triangle_Engineer.this);
            } else {
                finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Order matters here: the toolbar becomes the action bar before updateLabels uses
        // getSupportActionBar, every view field is found before the first render, and triangleType
        // is read before the dialog and updateUiForType depend on it.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.triangle_engineer);


        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Tint the navigation and overflow icons
        Drawable navigationIcon = toolbar.getNavigationIcon();
        if (navigationIcon != null) {
            navigationIcon.setColorFilter(new PorterDuffColorFilter(androidx.core.content.ContextCompat.getColor(this, R.color.toolbar_icon_color), PorterDuff.Mode.SRC_IN));
        }
        Drawable overflowIcon = toolbar.getOverflowIcon();
        overflowIcon.setColorFilter(new PorterDuffColorFilter(androidx.core.content.ContextCompat.getColor(this, R.color.toolbar_icon_color), PorterDuff.Mode.SRC_IN));
        // A missing extra gives type 0, the general triangle.
        triangleType = this.getIntent().getIntExtra("item_Clicked", 0);
        // Registers the back handler tied to this activity's lifecycle, so it is removed when the
        // activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, backPressCallback);

        adContainer = findViewById(R.id.ad_container);
        consentManager = ConsentManager.getInstance(getApplicationContext());
        // The consent result arrives later in onConsentInfoUpdated; the check below covers the
        // case where consent is already known at start.
        consentManager.requestConsentUpdate(this, this::onConsentInfoUpdated);
        // Start the ads SDK right away if ads can already be requested.
        if (consentManager.canRequestAds()) {
            startMobileAdsInit();
        }

        // The listener stays registered, but tryLoadBanner ignores every call after the first.
        adContainer.getViewTreeObserver().addOnGlobalLayoutListener(this::tryLoadBanner);

        preferences = getSharedPreferences(PrefKeys.prefsName, Context.MODE_PRIVATE);
        preferencesEditor = preferences.edit();

        // The interstitial is requested once per activity creation, and the result arrives in
        // interstitialCallback.
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(
                this,
                getResources().getString(R.string.interstitial_ad_id),
                adRequest,
                interstitialCallback);

        imageTriangle = findViewById(R.id.image_triangle);

        webViewAreaFormula = findViewById(R.id.web_view_area_formula);
        configureWebView(webViewAreaFormula);
        webViewAreaResult = findViewById(R.id.web_view_area_result);
        configureWebView(webViewAreaResult);
        webViewPerimeter = findViewById(R.id.web_view_perimeter);
        configureWebView(webViewPerimeter);
        webViewPerimeterResult = findViewById(R.id.web_view_perimeter_result);
        webViewAltitude = findViewById(R.id.web_view_altitude);

        configureWebView(webViewPerimeterResult);
        webViewAltitudeResult = findViewById(R.id.web_view_altitude_result);
        layoutDiagram = findViewById(R.id.layout_diagram);
        resultText = findViewById(R.id.result_text);
        configureWebView(webViewAltitude);
        configureWebView(webViewAltitudeResult);

        webViewFormulaA = findViewById(R.id.web_view_formula_a);
        webViewFormulaD = findViewById(R.id.web_view_formula_d);

        webViewFormulaB = findViewById(R.id.web_view_formula_b);

        webViewFormulaE = findViewById(R.id.web_view_formula_e);

        webViewFormulaC = findViewById(R.id.web_view_formula_c);

        webViewFormulaF = findViewById(R.id.web_view_formula_f);

        webViewBisector = findViewById(R.id.web_view_bisector);
        webViewBisectorResult = findViewById(R.id.web_view_bisector_result);

        webViewMedian = findViewById(R.id.web_view_median);
        webViewMedianResult = findViewById(R.id.web_view_median_result);

        imageFigure1 = findViewById(R.id.image_figure1);
        imageFigure2 = findViewById(R.id.image_figure2);
        imageFigure3 = findViewById(R.id.image_figure3);

        imageFigure5 = findViewById(R.id.image_figure5);
        imageFigure4 = findViewById(R.id.image_figure4);
        imageFigure7 = findViewById(R.id.image_figure7);
        imageFigure6 = findViewById(R.id.image_figure6);

        imageFigure8 = findViewById(R.id.image_figure8);
        imageFigure9 = findViewById(R.id.image_figure9);
        // validityText and resultText are found by the same id, so they are the same view.
        validityText = findViewById(R.id.result_text);

        configureWebView(webViewBisector);
        configureWebView(webViewBisectorResult);
        configureWebView(webViewMedian);
        configureWebView(webViewMedianResult);

        configureWebView(webViewFormulaA);
        configureWebView(webViewFormulaD);

        configureWebView(webViewFormulaB);
        configureWebView(webViewFormulaE);

        configureWebView(webViewFormulaC);
        configureWebView(webViewFormulaF);


        labelSingle = findViewById(R.id.label_single);
        inputSingle = findViewById(R.id.input_single);

        labelInputOne = findViewById(R.id.label_input_one);
        inputOne = findViewById(R.id.input_one);
        labelInputTwo = findViewById(R.id.label_input_two);
        inputTwo = findViewById(R.id.input_two);

        labelSideA = findViewById(R.id.label_side_a);
        inputSideA = findViewById(R.id.input_side_a);

        labelSideB = findViewById(R.id.label_side_b);

        inputSideB = findViewById(R.id.input_side_b);
        labelSideC = findViewById(R.id.label_side_c);

        inputSideC = findViewById(R.id.input_side_c);
        solveButton = findViewById(R.id.solve_button);

        layoutFormulaRowOne = findViewById(R.id.layout_formula_row_one);
        layoutFormulaRowTwo = findViewById(R.id.layout_formula_row_two);
        layoutFormulaRowThree = findViewById(R.id.layout_formula_row_three);

        layoutRow1 = findViewById(R.id.layout_row1);
        layoutRow2 = findViewById(R.id.layout_row2);
        layoutRow3 = findViewById(R.id.layout_row3);
        layoutRow4 = findViewById(R.id.layout_row4);
        layoutRow5 = findViewById(R.id.layout_row5);
        layoutRow6 = findViewById(R.id.layout_row6);
        layoutRow7 = findViewById(R.id.layout_row7);
        layoutRow8 = findViewById(R.id.layout_row8);

        labelAnswer1 = findViewById(R.id.label_answer1);
        labelAnswer2 = findViewById(R.id.label_answer2);
        labelAnswer3 = findViewById(R.id.label_answer3);

        labelExtra1 = findViewById(R.id.label_extra1);
        labelExtra2 = findViewById(R.id.label_extra2);
        labelExtra3 = findViewById(R.id.label_extra3);
        labelExtra4 = findViewById(R.id.label_extra4);
        labelExtra5 = findViewById(R.id.label_extra5);

        // updateRowVisibility picks the formula row, then setRowsVisible(false) hides the main
        // rows; updateUiForType below shows them again.
        updateRowVisibility();
        setRowsVisible(false);
        // Starting variant per type: the general triangle starts with three sides, the right one
        // with a and α (index 3), the isoceles one with a and b; the equilateral one keeps 0.
        if (triangleType == 0) {
            variantIndex = 0;
            imageTriangle.setImageResource(R.drawable.scalene_triangle);

        } else if (triangleType == 1) {
            variantIndex = 3;
            imageTriangle.setImageResource(R.drawable.right_triangle);

        } else if (triangleType == 2) {
            variantIndex = 0;
            imageTriangle.setImageResource(R.drawable.isosceles_triangle);

        } else {
            imageTriangle.setImageResource(R.drawable.equilateral_triangle);

        }

        // Types 0 to 2 ask for the variant first. show() returns at once, so updateUiForType below
        // runs with the starting variant, and the dialog's OK redraws everything later.
        if (triangleType>=0 && triangleType<=2) {
            showInputDialog(false);
        }
        else {
            updateLabels(triangleType);
        }

        updateUiForType(triangleType);

        // Each Solve parses, solves and then hides the keyboard; the keyboard is hidden even when
        // the missing-fields alert appears.
        solveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Text with no number in it, such as ".", counts as a missing value.
                try {
                    readInputsAndSolve(triangleType);
                } catch (NumberFormatException e) {
                    showMissingFieldsDialog();
                }
                hideKeyboard(Triangle_Engineer.this);
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_engineer, menu);
        return true;
    }

    /**
     * The banner is destroyed before the superclass tears the activity down.
     */
    @Override
    protected void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * change_input reopens the variant dialog for types 0 to 2; the item is consumed for type 3
     * too, where nothing happens.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.change_input) {
            if(triangleType>=0 && triangleType<=2) {
                showInputDialog(false);
            }
            return true;
        }


        return super.onOptionsItemSelected(item);
    }

    /**
     * The banner pauses before the superclass call and resumes after it in onResume, so it runs
     * only while the activity is in the foreground.
     */
    @Override
    protected void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /**
     * Resumes the banner paused in onPause; adView is null until the first banner has been loaded.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
}
