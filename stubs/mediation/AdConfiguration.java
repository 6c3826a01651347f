// Stands in for the Google mediation API's ad configuration.
package mediation;

public class AdConfiguration {
}
