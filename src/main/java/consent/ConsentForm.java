package consent;

/** Parameters for a consent request. */
public class ConsentForm {
  private final boolean personalized;
  private final String text;

  private final DebugSettings debugSettings;

  /**
   * The constructor.
   *
   * @param builder Helper {@link Builder} object holding the personalized flag, the text and the
   *     optional {@link DebugSettings}.
   */
  ConsentForm(Builder builder) {
    // All three values are read once from the builder, so changing the builder after build()
    // leaves this form unchanged.
    personalized = Builder.isPersonalized(builder);
    text = Builder.getText(builder);
    this.debugSettings = Builder.getDebugSettings(builder);
  }

  /**
   * Gets the debug settings.
   *
   * @return the debug settings, or {@code null} if none were set.
   */
  public DebugSettings getDebugSettings() {
    // May be null when the builder had no debug settings.
    return debugSettings;
  }

  public final String getText() {
    return text;
  }

  /**
   * Gets the personalized flag.
   *
   * @return the personalized flag.
   */
  public boolean isPersonalized() {
    return personalized;
  }

  /** Builder helper for {@link ConsentForm}. */
  public static final class Builder {

    /**
     * Unset fields keep Java defaults: false for personalized and null for the text and the debug
     * settings.
     */
    private boolean personalized;
    private String text;
    private DebugSettings debugSettings;

    static DebugSettings getDebugSettings(Builder builder) {
      return builder.debugSettings;
    }

    static String getText(Builder builder) {
      return builder.text;
    }

    static boolean isPersonalized(Builder builder) {
      return builder.personalized;
    }

    /** Creates the {@link ConsentForm} object. */
    public ConsentForm build() {
      return new ConsentForm(this);
    }
  }
}
